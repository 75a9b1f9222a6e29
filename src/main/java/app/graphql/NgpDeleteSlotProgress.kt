/*
 * Carries a required slot client id and a required last snapshot id, with equality and hashing
 * over both fields.
 */
package app.graphql

class NgpDeleteSlotProgress(
  internal val slotClientId: String,
  internal val lastSnapshotId: String
) {
  override fun toString(): String = buildString {
    // The text form uses the name OnNGPProgress_DeleteSlotSuccess, not the class name.
    append("OnNGPProgress_DeleteSlotSuccess(")
    append("slotClientId=")
    append(slotClientId)
    append(", ")
    append("lastSnapshotId=")
    append(lastSnapshotId)
    append(")")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpDeleteSlotProgress) return false
    return slotClientId == other.slotClientId && lastSnapshotId == other.lastSnapshotId
  }

  override fun hashCode(): Int {
    // Both ids are non-null, so their hashes are combined directly with factor 31.
    var result = slotClientId.hashCode()
    result = result * 31 + lastSnapshotId.hashCode()
    return result
  }
}
