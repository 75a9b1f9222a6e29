/*
 * Slot conflict result with an optional CurrentSnapshot2, and toString labels it
 * OnNGPProgress_SlotConflictError.
 */
package app.graphql

data class NgpProgressSlotConflictError(
  val currentSnapshot: CurrentSnapshot2?
) {
  override fun toString(): String = "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
}
