/*
 * Fetches one page of a named leaderboard from a cursor in a given direction and hands the outcome
 * to a page callback. execute reads the stored status first, and only NONE leads to a fetch. The
 * option then picks the fetcher, and the fetched result goes to a CompletionLogger. An early
 * status or a caught exception goes to repository.handleStatus instead.
 */
package app.leaderboard.fetch

import leaderboard.LeaderboardPageRequest
import leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.Defaults
import leaderboard.LeaderboardPageFetcher
import leaderboard.LeaderboardPager

internal class LeaderboardDirectionCoroutine(
    private val repository: LeaderboardRepository,
    private val leaderboardName: String,
    private val service: LeaderboardService,
    private val callback: LeaderboardPageRequest,
    private val option: LeaderboardOption,
    private val cursor: String,
    private val limit: Int,
    private val direction: FetchDirection
) {
    suspend fun execute() {
        try {
            val status = repository.getStatus(leaderboardName)

            // Any status other than NONE is reported straight away without a request
            if (status != LeaderboardStatus.NONE) {
                repository.handleStatus(service, leaderboardName, callback, status)
                return
            }

            // CURRENT builds a LeaderboardPager and every other option builds a
            // LeaderboardPageFetcher, both from the same name, cursor, limit, direction and user
            // agent.
            val result = if (option == LeaderboardOption.CURRENT) {
                LeaderboardPager(
                    leaderboardName,
                    cursor,
                    limit,
                    direction,
                    repository.userAgent()
                ).fetchPage()
            } else {
                LeaderboardPageFetcher(
                    leaderboardName,
                    cursor,
                    limit,
                    direction,
                    repository.userAgent()
                ).fetchPage()
            }

            // NonCancellable lets logging and the callback finish even if the calling coroutine is
            // cancelled after the fetch.
            withContext(NonCancellable) { CompletionLogger(repository, service, leaderboardName, result.status, callback, result.page).log() }
        } catch (e: Exception) {
            // Any exception in the try, from getStatus as well, is mapped to a status, logged,
            // then reported through handleStatus.
            val status = Defaults.companion.mapError(e)
            repository.logFailure(status, "$service $leaderboardName", e)
            repository.handleStatus(service, leaderboardName, callback, status)
        }
    }
}
