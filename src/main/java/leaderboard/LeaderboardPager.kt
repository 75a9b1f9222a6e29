/*
 * Loads one page of leaderboard entries from a cursor in the way LeaderboardPageFetcher does, but
 * with LeaderboardMoreEntriesBackwardQuery and LeaderboardMoreEntriesForwardQuery and their own
 * reply paths. fetchPage picks the helper by direction. Both helpers hand a type marker and an
 * entries value to Defaults.companion.resolveFromEntry. The page and status it yields go into a
 * LeaderboardInfoResult.
 */
package leaderboard

import app.graphql.LeaderboardMoreEntriesBackwardQuery
import app.graphql.LeaderboardMoreEntriesForwardQuery
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard2.LeaderboardEntriesResponse

class LeaderboardPager(
  private val leaderboardName: String,
  private val cursor: String,
  private val count: Int,
  private val direction: FetchDirection,
  private val userAgent: UserAgent,
) {
  suspend fun fetchPage(): LeaderboardInfoResult {
    // Any direction other than AFTER, not just BEFORE, goes backward.
    val response = if (direction == FetchDirection.AFTER) {
      fetchPageAfter()
    } else {
      fetchPageBefore()
    }

    return LeaderboardInfoResult(response.page, response.status)
  }

  private suspend fun fetchPageBefore(): LeaderboardEntriesResponse {
    val resp = userAgent.graphQLRepository.query(
      LeaderboardMoreEntriesBackwardQuery(leaderboardName, count, cursor))

    // The backward reply holds its entries under result.leaderboard.moreEntries.entity, not
    // leaderboardEntries.
    return Defaults.companion.resolveFromEntry(
      resp.data?.result?.typename,
      resp.data?.result?.leaderboard?.moreEntries?.entity)
  }

  private suspend fun fetchPageAfter(): LeaderboardEntriesResponse {
    val resp = userAgent.graphQLRepository.query(
      LeaderboardMoreEntriesForwardQuery(leaderboardName, count, cursor))

    return Defaults.companion.resolveFromEntry(
      resp.data?.ngpLeaderboard?.__typename,
      resp.data?.ngpLeaderboard?.onNgpLeaderboard?.value?.leaderboardEntries)
  }
}
