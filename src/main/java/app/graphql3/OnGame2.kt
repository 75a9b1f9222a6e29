/*
 * Type name plus game summary; toString prints both under OnGame.
 */
package app.graphql3

data class OnGame2(
  val __typename: String,
  val gameSummary: SectionData,
) {
  override fun toString(): String = "OnGame(__typename=$__typename, gameSummary=$gameSummary)"
}
