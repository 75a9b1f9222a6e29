package app.graphql3

/**
 * Holds a cursor and its optional [CarouselNode].
 */
data class Edge2(
    val cursor: String,
    val node: CarouselNode?
) {
  /**
   * The printed text starts with Edge rather than the class name Edge2.
   */
  override fun toString(): String = "Edge(cursor=$cursor, node=$node)"
}
