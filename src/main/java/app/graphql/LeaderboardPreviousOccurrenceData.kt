package app.graphql

import com.apollographql.apollo3.api.Operation

/**
 * The occurrence is nullable, so this data still builds when there is no previous occurrence.
 */
data class LeaderboardPreviousOccurrenceData(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboardPreviousOccurrence?,
) : Operation.Data {
    override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=${ngpLeaderboard_previousOccurrence})"
}
