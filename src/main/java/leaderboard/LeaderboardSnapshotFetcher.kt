/*
 * Queries the top entries of a named leaderboard, up to limit, resolves them with
 * Defaults.companion.resolveFromEntry and returns their page and status.
 */
package leaderboard

import app.graphql.LeaderboardTopEntriesQuery
import com.netflix.mediaclient.service.user.UserAgent

class LeaderboardSnapshotFetcher(
  private val leaderboardName: String,
  private val limit: Int,
  private val userAgent: UserAgent,
) {

  suspend fun fetchSnapshot(): LeaderboardInfoResult {
    val resp = userAgent.graphQLRepository.query(
      LeaderboardTopEntriesQuery(leaderboardName, limit)
    )

    // A missing level in the reply makes the marker or entries null.
    val snapshot = Defaults.companion.resolveFromEntry(
      resp.data?.ngpLeaderboard?.typename,
      resp.data?.ngpLeaderboard?.details?.topEntries?.entries)

    return LeaderboardInfoResult(snapshot.page, snapshot.status)
  }
}
