package app.graphql

/**
 * The previous occurrence of a leaderboard: its __typename, and its player-centred entries when it
 * is a leaderboard.
 */
data class PreviousOccurrenceValue(
    val typename: String,
    val onNGPLeaderboard: NgpLeaderboard2?
)
