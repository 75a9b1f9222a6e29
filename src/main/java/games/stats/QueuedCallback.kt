/*
 * Pending-callback entry pairing a submit-now callback with its stat and the timeout task that can
 * fail it.
 */
package games.stats

import com.netflix.games.Callback
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import java.util.TimerTask

internal data class QueuedCallback(
    val callback: Callback<SubmitStatRecordResult>,
    val stat: Stat,
    val timerTask: TimerTask,
)
