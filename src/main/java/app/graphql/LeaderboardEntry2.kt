/*
 * Holds a leaderboard name and an optional current entry; toString prints null when no entry is
 * set.
 */
package app.graphql

data class LeaderboardEntry2 (
  val name: String,
  val currentEntry: CurrentPlayerEntry2?
) {
  override fun toString(): String {
    return "OnNGPLeaderboard(name=" + name + ", currentPlayerEntry=" + currentEntry + ")"
  }
}
