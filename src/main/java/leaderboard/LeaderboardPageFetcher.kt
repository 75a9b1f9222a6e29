/*
 * Loads one page of leaderboard entries next to a cursor by sending one of two GraphQL queries
 * through the user agent's repository, picked by direction, and turns the resolved reply into a
 * LeaderboardInfoResult. Each helper passes a type marker and an entries value from its reply to
 * Defaults.companion.resolveFromEntry; only the query class and reply paths differ. The class
 * keeps no state beyond its constructor values, so each call queries again.
 */
package leaderboard

import app.graphql.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery
import app.graphql.LeaderboardMoreEntriesForwardPrevOccurrenceQuery
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard2.LeaderboardEntriesResponse

class LeaderboardPageFetcher(
  private val leaderboardName: String,
  private val cursor: String,
  private val count: Int,
  private val direction: FetchDirection,
  private val userAgent: UserAgent,
) {
  suspend fun fetchPage(): LeaderboardInfoResult {
    // Any direction other than AFTER takes the backward query.
    val response = if (direction == FetchDirection.AFTER) {
      fetchPageAfter()
    } else {
      fetchPageBefore()
    }

    return LeaderboardInfoResult(response.page, response.status)
  }

  private suspend fun fetchPageBefore(): LeaderboardEntriesResponse {
    val resp = userAgent.graphQLRepository.query(
      LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardName, count, cursor))

    // Safe calls give null for the marker or entries when any level of the reply is missing.
    return Defaults.companion.resolveFromEntry(
      resp.data?.data?.key,
      resp.data?.data?.value?.value?.leaderboardEntries)
  }

  private suspend fun fetchPageAfter(): LeaderboardEntriesResponse {
    val resp = userAgent.graphQLRepository.query(
      LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardName, count, cursor))

    return Defaults.companion.resolveFromEntry(
      resp.data?.previousOccurrence?.typename,
      resp.data?.previousOccurrence?.onNGPLeaderboard?.value?.leaderboardEntries)
  }
}
