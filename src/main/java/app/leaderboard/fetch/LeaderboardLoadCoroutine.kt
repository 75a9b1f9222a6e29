package app.leaderboard.fetch

import leaderboard.LeaderboardCallback
import leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.CurrentPlayerEntryFetcher
import leaderboard.CurrentPlayerEntryPrevOccurrenceFetcher
import leaderboard.Defaults

/**
 * Resolves the user's leaderboard status and reports one entry result through an
 * EntryCompletionLogger.
 */
internal class LeaderboardLoadCoroutine(
    private val repository: LeaderboardRepository,
    private val leaderboardName: String,
    private val service: LeaderboardService,
    private val callback: LeaderboardCallback,
    private val option: LeaderboardOption
) {
    suspend fun execute() {
        try {
            // This runs inside the try, so a failure while resolving the status is also reported
            // to the callback.
            val status = repository.getStatus(leaderboardName)

            // Any status other than NONE is reported straight away without a request
            if (status != LeaderboardStatus.NONE) {
                withContext(NonCancellable) { EntryCompletionLogger(repository, service, leaderboardName, status, callback, null).log() }
                return
            }

            // CURRENT reads the current player's entry. Every other option reads it in the previous
            // occurrence.
            val response = if (option == LeaderboardOption.CURRENT) {
                CurrentPlayerEntryFetcher(repository.userAgent(), leaderboardName).fetchCurrentPlayerEntry()
            } else {
                CurrentPlayerEntryPrevOccurrenceFetcher(repository.userAgent(), leaderboardName).fetchCurrentPlayerEntry()
            }

            withContext(NonCancellable) { EntryCompletionLogger(repository, service, leaderboardName, response.status, callback, response.entry).log() }
        } catch (e: Exception) {
            // The exception is turned into a status and logged. The callback then still gets a
            // reply, with a null entry.
            val status = Defaults.companion.mapError(e)
            repository.logFailure(status, "$service $leaderboardName", e)
            withContext(NonCancellable) { EntryCompletionLogger(repository, service, leaderboardName, status, callback, null).log() }
        }
    }
}
