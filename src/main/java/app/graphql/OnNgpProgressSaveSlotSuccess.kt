/*
 * Wraps a required Slot2, printed under the name OnNGPProgress_SaveSlotSuccess.
 */
package app.graphql

data class OnNgpProgressSaveSlotSuccess(
  val slot: Slot2
) {
  override fun toString(): String {
    return "OnNGPProgress_SaveSlotSuccess(slot=$slot)"
  }
}
