package app.graphql

/**
 * The occurrence is nullable, so this data still builds when there is no previous occurrence.
 */
data class LeaderboardPreviousOccurrenceData(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboardPreviousOccurrence?,
) : g5.a0_2.a_2 {
    override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=${ngpLeaderboard_previousOccurrence})"
}
