/*
 * Conflict error that carries the current snapshot, which may be null.
 */
package app.graphql

data class SlotConflictError (
  val snapshot: CurrentSnapshotResult?
) {
  override fun toString(): String {
    return "OnNGPProgress_SlotConflictError(currentSnapshot=" + snapshot + ")"
  }
}
