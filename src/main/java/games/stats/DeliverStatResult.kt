/*
 * Logs the submitted stat's name, value and error code, using 0 when there is no error. It then
 * hands the result straight to the callback on the calling thread.
 */
package games.stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.mediaclient.Log

internal fun deliverStatResult(
  result: NetflixResult<SubmitStatRecordResult>,
  callback: Callback<SubmitStatRecordResult>,
) {
  Log.debug("nf_stats", "Callback result for statItem(" + result.data?.submittedStat?.name + ", " + result.data?.submittedStat?.value + ") is " + (result.error?.code ?: 0))
  callback.onResult(result)
}
