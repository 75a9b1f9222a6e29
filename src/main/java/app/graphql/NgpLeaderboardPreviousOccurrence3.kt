/*
 * Holds a GraphQL type name and an optional LeaderboardEntry2, and toString prints both under
 * fixed labels.
 */
package app.graphql

data class NgpLeaderboardPreviousOccurrence3 (
  val __typename : String,
  val onNgpLeaderboard : LeaderboardEntry2?
) {
  override fun toString(): String =
    "NgpLeaderboard_previousOccurrence(__typename=${__typename}, onNGPLeaderboard=${onNgpLeaderboard})"
}
