/*
 * Pairs a slot's client id with its current snapshot and prints as Slot.
 */
package app.graphql

data class Slot2(
  val slotClientId: String,
  val currentSnapshot: CurrentSnapshot,
) {
  override fun toString(): String = "Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
}
