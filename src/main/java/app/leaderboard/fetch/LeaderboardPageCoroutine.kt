/*
 * Requests a set of entries for a named leaderboard, passing count to the fetcher, and reports
 * them to a page callback. The stored status gates the request: anything but NONE goes to
 * repository.handleStatus with no fetch. Otherwise the option chooses the fetcher, and the result
 * passes through a CompletionLogger.
 */
package app.leaderboard.fetch

import leaderboard.LeaderboardPageRequest
import leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.Defaults
import leaderboard.PlayerCenteredEntriesFetcher
import leaderboard.PlayerCenteredEntriesPrevOccurrenceFetcher

internal class LeaderboardPageCoroutine(
    private val repository: LeaderboardRepository,
    private val leaderboardName: String,
    private val service: LeaderboardService,
    private val callback: LeaderboardPageRequest,
    private val option: LeaderboardOption,
    private val count: Int
) {
    suspend fun execute() {
        // getStatus runs before the try, so an exception it throws is not mapped or reported here
        // and leaves execute.
        val status = repository.getStatus(leaderboardName)

        // Any status other than NONE is reported straight away without a request
        if (status != LeaderboardStatus.NONE) {
            repository.handleStatus(service, leaderboardName, callback, status)
            return
        }

        try {
            // CURRENT uses PlayerCenteredEntriesFetcher. Every other option uses
            // PlayerCenteredEntriesPrevOccurrenceFetcher. Both get the same leaderboardName, count
            // and user agent.
            val result = if (option == LeaderboardOption.CURRENT) {
                PlayerCenteredEntriesFetcher(
                    leaderboardName,
                    count,
                    repository.userAgent()
                ).fetch()
            } else {
                PlayerCenteredEntriesPrevOccurrenceFetcher(
                    leaderboardName,
                    count,
                    repository.userAgent()
                ).fetch()
            }

            // Only this success path runs inside NonCancellable. The early return and the catch
            // call handleStatus in the caller's own context.
            withContext(NonCancellable) { CompletionLogger(repository, service, leaderboardName, result.status, callback, result.page).log() }
        } catch (e: Exception) {
            // mapError turns the exception into a status, which is logged with the service and
            // name and then sent through handleStatus.
            val status = Defaults.companion.mapError(e)
            repository.logFailure(status, "$service $leaderboardName", e)
            repository.handleStatus(service, leaderboardName, callback, status)
        }
    }
}
