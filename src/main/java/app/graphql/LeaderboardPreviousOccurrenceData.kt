/*
 * Query response data holding an optional previous leaderboard occurrence, printed under the label
 * ngpLeaderboard_previousOccurrence.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class LeaderboardPreviousOccurrenceData(
    val previousOccurrence: NgpLeaderboardPreviousOccurrence?,
) : Query.Data {
    override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=${previousOccurrence})"
}
