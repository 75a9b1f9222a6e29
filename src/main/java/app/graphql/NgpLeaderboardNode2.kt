package app.graphql

data class NgpLeaderboardNode2(
  val __typename: String,
  val onNGPLeaderboard: NgpLeaderboardDetails?
) {
  /**
   * Nested details print through their own toString; a null field prints as "null".
   */
  override fun toString(): String {
    return "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }
}
