/*
 * Serves as query data for a leaderboard's previous occurrence, which may be null.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class PreviousOccurrenceData(
    val previousOccurrence: PreviousOccurrenceValue?
) : Query.Data {
    override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=$previousOccurrence)"
}
