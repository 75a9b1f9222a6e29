/*
 * Records a completion event for a single-entry leaderboard request, then returns the entry and
 * status through a LeaderboardCallback. It mirrors the page variant step for step: read the
 * session id, log the event, then resume on the main thread to deliver a LeaderboardResponse.
 */
package app.leaderboard.fetch

import app.controller.GameSessionPlugin
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import leaderboardsession.LeaderboardGameSession
import leaderboard.LeaderboardCallback
import leaderboard.LeaderboardEntryInfo
import leaderboard.LeaderboardResponse
import leaderboard.LeaderboardStatus

class EntryCompletionLogger(
    private val repository: LeaderboardRepository,
    private val requestType: LeaderboardService,
    private val leaderboardName: String,
    private val responseStatus: LeaderboardStatus,
    private val callback: LeaderboardCallback,
    private val result: LeaderboardEntryInfo?
) {
    suspend fun log() {
        val logger = repository.eventLogger as LeaderboardGameSession
        // The session id becomes null if the session carries no plugin, but the event is still
        // sent; a non-LeaderboardGameSession eventLogger makes the cast throw first.
        val sessionId = (logger.plugin as GameSessionPlugin?)?.getCurrentSessionId()
        Logger.INSTANCE.logEvent(
            LeaderboardEventCompleted(
                leaderboardName,
                requestType,
                responseStatus.name,
                sessionId
            )
        )
        // The callback always runs on the main thread, after the event has been logged; result may
        // be null, for example when the entry was not found.
        withContext(Dispatchers.Main) {
            callback.onResult(LeaderboardResponse(result, responseStatus))
        }
    }
}
