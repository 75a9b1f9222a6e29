/*
 * Wraps one ScopedRequest node; equality, hash and text all come from that node alone.
 */
package app.graphql3

class Edge(val node: ScopedRequest) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Edge) return false
    if (node != other.node) return false
    return true
  }

  override fun hashCode(): Int {
    return node.hashCode()
  }

  override fun toString(): String = "Edge(node=$node)"
}
