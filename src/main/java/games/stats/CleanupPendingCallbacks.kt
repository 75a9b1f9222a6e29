/*
 * Deletes each given stat from the stats database one call at a time, logging every deletion.
 */
package games.stats

import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log

internal fun cleanupPendingCallbacks(
  stats: List<Stat>, manager: StatsManager,
) {
  stats.forEach { stat ->
    Log.debug("nf_stats", "cleanupPendingCallbacks: $stat deleted")
    manager.statsDb.deleteStat(stat)
  }
}
