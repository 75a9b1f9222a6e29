/*
 * Wraps an optional GameHeader as the only field of App.
 */
package app.graphql3

data class App (
  val game: GameHeader?
)
