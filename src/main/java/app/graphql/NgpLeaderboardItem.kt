package app.graphql

data class NgpLeaderboardItem(
  val __typename: String,
  val onNGPLeaderboard: NgpLeaderboardSummary?
) {
  /**
   * Same label as NgpLeaderboardNode2, though this field holds a summary.
   */
  override fun toString(): String {
    return "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }
}
