package logging

import app.controller.GameSessionPlugin
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService

/**
 * The stats calls' client logging, tied to the current gameplay session.
 */
class StatsLogger(private val gameSession: GameSessionPlugin) {
    fun currentSession(): String? = gameSession.getCurrentSessionId()

    fun eventContext(): String? = currentSession()

    /** Logs the end of a fetch of an aggregated stat; errorCode is 0 when it succeeded. */
    fun logFetchResult(statName: String, errorCode: Int) {
        Logger.logEvent(
            StatEventCompleted(StatItem(statName, null, ""), StatsService.fetchAggregatedStat, 0L, errorCode.toString(), currentSession())
        )
    }
}
