/*
 * Queries the previous occurrence of one named leaderboard's player-centered entries, capped at
 * maxEntries, and reduces it to a LeaderboardInfoResult. fetch casts the response data and reads
 * previousOccurrence. Defaults.companion.resolveFromTypes then turns the occurrence typename,
 * entries typename and entries list into the status and entries that are returned.
 */
package leaderboard

import app.graphql.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery
import app.graphql.PreviousOccurrenceData
import com.netflix.mediaclient.service.user.UserAgent

class PlayerCenteredEntriesPrevOccurrenceFetcher(
    val leaderboardName: String,
    val maxEntries: Int,
    val userAgent: UserAgent
) {

    suspend fun fetch(): LeaderboardInfoResult {
        val response = userAgent.graphQLRepository
            .query(LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(leaderboardName, maxEntries))

        // Null data or any other type makes this cast throw before resolution.
        val responseData = response.data as PreviousOccurrenceData
        val occurrence = responseData.previousOccurrence

        // Unlike PlayerCenteredEntriesFetcher, the second argument is the playerCentricEntries
        // typename, not a detail key. A null occurrence passes three nulls.
        val (status, entries) = Defaults.companion.resolveFromTypes(
            occurrence?.typename,
            occurrence?.onNGPLeaderboard?.playerCentricEntries?.__typename,
            occurrence?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries
        )
        // The destructured pair is status then entries, while the result takes entries first.
        return LeaderboardInfoResult(entries, status)
    }
}
