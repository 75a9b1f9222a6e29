package statslogging

import app.controller.GameSessionPlugin
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.SummarizeStatDB
import com.netflix.cl.model.game.StatDbRecord
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.db.Stat

/**
 * The stats events of client logging, each tagged with the current gameplay session.
 */
class StatsLogger(private val plugin: GameSessionPlugin) {

    fun currentSession(): String? = plugin.getCurrentSessionId()

    fun logFetchResult(statName: String, errorCode: Int) {
        Logger.logEvent(
            StatEventCompleted(
                StatItem(statName, null, ""),
                StatsService.fetchAggregatedStat,
                0L,
                ErrorCodes.getErrorString(errorCode),
                currentSession()
            )
        )
    }

    /** Summarizes the stored stats, one record for each. */
    fun onStatsLoaded(stats: List<Stat>) {
        Logger.logEvent(SummarizeStatDB(Array(stats.size) { StatDbRecord() }, currentSession()))
    }
}
