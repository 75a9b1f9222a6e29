package app.graphql

/**
 * The previous occurrence of a leaderboard: its __typename, and a page of its entries when it is a
 * leaderboard.
 */
data class NgpLeaderboardPreviousOccurrence(
    val typename: String,
    val onNGPLeaderboard: KeyValueBinding?
)
