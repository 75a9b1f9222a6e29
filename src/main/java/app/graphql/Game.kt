/*
 * Immutable pairing of a numeric game id with an optional title.
 */
package app.graphql

data class Game(
  val gameId: Int,
  val title: String?
)
