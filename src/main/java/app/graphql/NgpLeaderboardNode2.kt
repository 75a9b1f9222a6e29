/*
 * Pairs a type name with optional leaderboard data, and prints them under __typename and
 * onNGPLeaderboard.
 */
package app.graphql

data class NgpLeaderboardNode2(
  val typename: String,
  val leaderboard: OnNgpLeaderboardData?
) {
  override fun toString(): String {
    return "NgpLeaderboard(__typename=$typename, onNGPLeaderboard=$leaderboard)"
  }
}
