/*
 * A t_2 value that exposes id and createTimestamp as JvmField properties, with hand-written
 * equals, hashCode and toString over both fields.
 */
package app.graphql3

import g5.t_2

class SnapshotLite(
  createTimestamp: Any,
  id: String,
) : t_2 {
  @JvmField
  val id: String = id

  @JvmField
  val createTimestamp: Any = createTimestamp

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SnapshotLite) return false
    if (id != other.id) return false
    if (createTimestamp != other.createTimestamp) return false
    return true
  }

  /**
   * Combines the same two fields equals compares, so objects that are equal get equal hashes.
   */
  override fun hashCode(): Int = id.hashCode() * 31 + createTimestamp.hashCode()

  override fun toString(): String = "SnapshotLite(id=$id, createTimestamp=$createTimestamp)"
}
