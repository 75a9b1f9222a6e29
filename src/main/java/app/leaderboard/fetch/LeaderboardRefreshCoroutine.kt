/*
 * Loads refresh info for a named leaderboard and passes it to an info callback. The stored status
 * is checked first, and only NONE leads to a request. The option decides which requester runs.
 */
package app.leaderboard.fetch

import leaderboard.LeaderboardInfoCallback
import leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.Defaults
import leaderboard.LeaderboardInfoPrevOccurrenceRequester
import leaderboard.LeaderboardInfoRequester

/**
 * Loads refresh info for callback. Every outcome goes through an InfoCompletionLogger, and only a
 * completed request carries refreshInfo.
 */
internal class LeaderboardRefreshCoroutine(
    private val repository: LeaderboardRepository,
    private val leaderboardName: String,
    private val service: LeaderboardService,
    private val callback: LeaderboardInfoCallback,
    private val option: LeaderboardOption
) {
    suspend fun execute() {
        try {
            val status = repository.getStatus(leaderboardName)

            // Any status other than NONE is reported straight away without a request
            if (status != LeaderboardStatus.NONE) {
                // Unlike the page coroutines, a status that is already set is reported through the
                // logger with null info, not through handleStatus.
                withContext(NonCancellable) { InfoCompletionLogger(repository, service, leaderboardName, status, callback, null).log() }
                return
            }

            // CURRENT uses LeaderboardInfoRequester and every other option uses
            // LeaderboardInfoPrevOccurrenceRequester, each built from the user agent and name.
            val response = if (option == LeaderboardOption.CURRENT) {
                LeaderboardInfoRequester(repository.userAgent(), leaderboardName).fetch()
            } else {
                LeaderboardInfoPrevOccurrenceRequester(repository.userAgent(), leaderboardName).fetch()
            }

            withContext(NonCancellable) { InfoCompletionLogger(repository, service, leaderboardName, response.status, callback, response.refreshInfo).log() }
        } catch (e: Exception) {
            // Errors from getStatus or either requester land here. The mapped status is logged,
            // then reported with null info inside NonCancellable, so the report still runs if the
            // coroutine has been cancelled.
            val status = Defaults.companion.mapError(e)
            repository.logFailure(status, "$service $leaderboardName", e)
            withContext(NonCancellable) { InfoCompletionLogger(repository, service, leaderboardName, status, callback, null).log() }
        }
    }
}
