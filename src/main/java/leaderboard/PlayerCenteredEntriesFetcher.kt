/*
 * Queries player-centered entries for one named leaderboard, capped at maxEntries. It passes the
 * result's typename, detail key and detail value to Defaults.companion.resolveFromTypes, which
 * decides the status and entries wrapped in a LeaderboardInfoResult.
 */
package leaderboard

import app.graphql.LeaderboardData
import app.graphql.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.mediaclient.service.user.UserAgent

class PlayerCenteredEntriesFetcher(
  val leaderboardName: String,
  val maxEntries: Int,
  val userAgent: UserAgent
) {

  suspend fun fetch(): LeaderboardInfoResult {
    val response = userAgent.graphQLRepository
      .query(LeaderboardPlayerCenteredEntriesQuery(leaderboardName, maxEntries))

    val responseData = response.data as LeaderboardData
    val data = responseData.leaderboard

    // A null leaderboard passes three nulls.
    val (status, entries) = Defaults.companion.resolveFromTypes(
      data?.__typename,
      data?.onNgpLeaderboard?.detail?.key,
      data?.onNgpLeaderboard?.detail?.value
    )
    // The pair comes back as status then entries, but the result takes entries first.
    return LeaderboardInfoResult(entries, status)
  }
}
