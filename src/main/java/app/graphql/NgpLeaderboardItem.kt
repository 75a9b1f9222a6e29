/*
 * Pairs a type name with an optional leaderboard summary, and prints them under __typename and
 * onNGPLeaderboard.
 */
package app.graphql

data class NgpLeaderboardItem(
  val typename: String,
  val leaderboard: OnNgpLeaderboardSummary?
) {
  override fun toString(): String {
    return "NgpLeaderboard(__typename=$typename, onNGPLeaderboard=$leaderboard)"
  }
}
