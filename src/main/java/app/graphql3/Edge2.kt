package app.graphql3

/**
 * Holds a cursor and its optional node, the section.
 */
data class Edge2(
    val cursor: String,
    val node: OptionalNested?
) {
  /**
   * The printed text starts with Edge rather than the class name Edge2.
   */
  override fun toString(): String = "Edge(cursor=$cursor, node=$node)"
}
