package app.graphql

/**
 * The leaderboard of the top-entries query: its __typename, and its name and top entries when it
 * is a leaderboard.
 */
data class NgpLeaderboardResult(
    val typename: String,
    val details: OnNgpLeaderboard?
)
