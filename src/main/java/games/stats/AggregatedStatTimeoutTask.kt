/*
 * Timer task that fails a pending aggregated-stat fetch with error -6 on the main scope. It then
 * clears the callback reference it shares with fetchAggregatedStat and logs the timeout.
 */
package games.stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

public class AggregatedStatTimeoutTask(
    private val callbackRef: AtomicReference<Callback<AggregatedStat>?>,
    private val manager: StatsManager,
    private val statName: String,
) : TimerTask() {
  override fun run() {
    callbackRef.get()?.let { callback ->
      val result = NetflixResult.withError<AggregatedStat>(-6)
      MainScope().launch { deliverResult(callback, result) }
    }
    // A fetch result arriving later finds no callback and is not delivered.
    callbackRef.set(null)
    manager.statsCl.logFetchResult(statName, -6)
  }
}
