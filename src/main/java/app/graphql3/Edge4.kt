/*
 * Pairs a required cursor string with a node that may be null.
 */
package app.graphql3

data class Edge4(
  val cursor: String,
  val node: NamedValue?,
)
