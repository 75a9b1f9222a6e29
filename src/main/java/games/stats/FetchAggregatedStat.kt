/*
 * Runs the aggregated-stat fetch that getAggregatedStat starts on the manager's scope. Any
 * exception becomes error -1. The result is delivered on the main scope only if the timeout task
 * has not yet cleared the callback; the timer is then cancelled and the outcome logged.
 */
package games.stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

internal fun fetchAggregatedStat(
    manager: StatsManager,
    statName: String,
    callbackRef: AtomicReference<Callback<AggregatedStat>?>,
    timer: Timer,
) {
  Log.debug("nf_stats", "getAggregatedStat start")
  val result = try {
    // userAgent!! throws when no user agent is set, and the catch below turns that into -1.
    val statsClient = manager.aggregatedStatValueProvider(manager.userAgent!!)
    statsClient.fetchAggregatedStat(statName = statName)
  } catch (e: Exception) {
    Log.errorWithThrowable("nf_stats", "Failed to fetch aggregated Stat $statName", e)
    manager.handleException(-1, e)
    NetflixResult.withError<AggregatedStat>(-1)
  }
  callbackRef.get()?.let { callback ->
    MainScope().launch { deliverResult(callback, result) }
  }
  callbackRef.set(null)
  // Stops the timeout task if it has not run yet.
  timer.cancel()
  manager.statsCl.logFetchResult(statName, result.error?.code ?: StatsManager.NO_ERROR)
  Log.debug("nf_stats", "getAggregatedStat end")
}
