/*
 * Suspending helper that passes an aggregated-stat result directly to the callback's onResult,
 * with no extra dispatching.
 */
package games.stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat

/** Hands [result] to [callback]. */
internal suspend fun deliverResult(
    callback: Callback<AggregatedStat>,
    result: NetflixResult<AggregatedStat>,
) {
    callback.onResult(result)
}
