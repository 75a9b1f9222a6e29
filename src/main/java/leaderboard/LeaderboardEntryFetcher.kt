/*
 * Queries up to maxEntries top entries of the named leaderboard's previous occurrence. It passes
 * the outer typename and entry list to Defaults.companion.resolveFromEntry, then repackages that
 * result's page and status as a LeaderboardInfoResult.
 */
package leaderboard

import app.graphql.LeaderboardTopEntriesPrevOccurrenceQuery
import com.netflix.mediaclient.service.user.UserAgent

class LeaderboardEntryFetcher(
  @JvmField val leaderboardName: String,
  @JvmField val maxEntries: Int,
  @JvmField val userAgent: UserAgent,
) {

  suspend fun fetchEntry(): LeaderboardInfoResult {
    val response = userAgent.graphQLRepository.query(
      LeaderboardTopEntriesPrevOccurrenceQuery(leaderboardName, maxEntries)
    )

    val typename = response.data?.payload?.typename
    val leaderboardEntries = response.data?.payload?.onNgpLeaderboard?.topEntries?.leaderboardEntries
    val result = Defaults.companion.resolveFromEntry(typename, leaderboardEntries)
    return LeaderboardInfoResult(result.page, result.status)
  }
}
