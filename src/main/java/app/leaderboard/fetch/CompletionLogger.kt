/*
 * Reports that a leaderboard page request has finished, then hands the page and its status to the
 * caller. log sends the completion event first and calls the callback after it, so the event is
 * always recorded before the caller hears back.
 */
package app.leaderboard.fetch

import app.controller.GameSessionPlugin
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import leaderboardsession.LeaderboardGameSession
import leaderboard.LeaderboardInfoResult
import leaderboard.LeaderboardPageInfo
import leaderboard.LeaderboardPageRequest
import leaderboard.LeaderboardStatus

class CompletionLogger(
    private val repository: LeaderboardRepository,
    private val requestType: LeaderboardService,
    private val leaderboardName: String,
    private val responseStatus: LeaderboardStatus,
    private val callback: LeaderboardPageRequest,
    private val result: LeaderboardPageInfo?,
) {
    suspend fun log() {
        val logger = repository.eventLogger as LeaderboardGameSession
        // The session id is null when the session has no plugin, and the event is still logged in
        // that case; the cast above throws if eventLogger is not a LeaderboardGameSession.
        val sessionId = (logger.plugin as GameSessionPlugin?)?.getCurrentSessionId()
        Logger.INSTANCE.logEvent(
            LeaderboardEventCompleted(
                leaderboardName,
                requestType,
                responseStatus.name,
                sessionId
            )
        )
        // Switching to Dispatchers.Main runs onResult on the main thread whichever dispatcher log
        // was called from; a null result is passed on unchanged.
        withContext(Dispatchers.Main) {
            callback.onResult(LeaderboardInfoResult(result, responseStatus))
        }
    }
}
