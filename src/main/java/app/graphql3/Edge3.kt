/*
 * Pairs a cursor string with an optional PinotAppIconNode, which toString prints as Edge.
 */
package app.graphql3

data class Edge3(
  val cursor: String,
  val node: PinotAppIconNode?
) {
  override fun toString(): String = "Edge(cursor=" + cursor + ", node=" + node + ")"
}
