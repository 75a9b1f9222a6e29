/*
 * Holds an id, a cursor string and an optional node, with equals and hashCode covering all three.
 */
package app.graphql3

import g5.t_2

class PinotSectionEdge(
  val id: String,
  val cursor: String,
  val node: Node?,
) : t_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionEdge) return false
    if (id != other.id) return false
    if (cursor != other.cursor) return false
    if (node != other.node) return false
    return true
  }

  /**
   * With node null the result is 31 * (31 * id.hashCode() + cursor.hashCode()), since the null
   * adds 0.
   */
  override fun hashCode(): Int {
    var __result = id.hashCode()
    __result = 31 * __result + cursor.hashCode()
    __result = 31 * __result + (node?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): String = "PinotSectionEdge(id=$id, cursor=$cursor, node=$node)"
}
