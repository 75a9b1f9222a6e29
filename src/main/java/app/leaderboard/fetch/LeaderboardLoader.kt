/*
 * Loads one leaderboard page and reports it through a LeaderboardPageRequest. It checks the
 * repository status, fetches, then passes the outcome to CompletionLogger; exceptions are mapped
 * to a status and sent down the same handleStatus path.
 */
package app.leaderboard.fetch

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.LeaderboardEntryFetcher
import leaderboard.Defaults
import leaderboard.LeaderboardSnapshotFetcher
import leaderboard.LeaderboardPageRequest
import leaderboard.LeaderboardStatus

class LeaderboardLoader(
    private val repository: LeaderboardRepository,
    private val leaderboardName: String,
    private val service: LeaderboardService,
    private val callback: LeaderboardPageRequest,
    private val option: LeaderboardOption,
    private val limit: Int,
) {
    suspend fun load() {
        try {
            val status = repository.getStatus(leaderboardName)
            // Any status other than OK is reported straight back without fetching
            if (status != LeaderboardStatus.NONE) {
                repository.handleStatus(service, leaderboardName, callback, status)
                return
            }

            // CURRENT selects the snapshot fetcher and every other option uses the entry fetcher,
            // each given the same name, limit and user agent.
            val result = if (option == LeaderboardOption.CURRENT) {
                LeaderboardSnapshotFetcher(leaderboardName, limit, repository.userAgent()).fetchSnapshot()
            } else {
                LeaderboardEntryFetcher(leaderboardName, limit, repository.userAgent()).fetchEntry()
            }

            val responseStatus = result.status
            val pageInfo = result.page
            // NonCancellable lets the event and callback finish even if the caller's coroutine is
            // cancelled after the fetch.
            withContext(NonCancellable) {
                CompletionLogger(repository, service, leaderboardName, responseStatus, callback, pageInfo).log()
            }
        } catch (e: Exception) {
            val status = Defaults.companion.mapError(e)
            repository.logFailure(status, "$service $leaderboardName", e)
            repository.handleStatus(service, leaderboardName, callback, status)
        }
    }
}
