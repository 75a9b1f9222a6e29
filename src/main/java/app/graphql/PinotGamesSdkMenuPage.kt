/*
 * Menu page result with a type name and an optional PinotDefaultGamesSdkPage.
 */
package app.graphql

data class PinotGamesSdkMenuPage(
  val __typename: String,
  val onPinotDefaultGamesSdkPage: PinotDefaultGamesSdkPage?
)
