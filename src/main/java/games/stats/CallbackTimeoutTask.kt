/*
 * Timer task that, once the submit-now timeout elapses, finishes the queued submission for its
 * request key through the manager with error -6.
 */
package games.stats

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import java.util.TimerTask

public class CallbackTimeoutTask(private val manager: StatsManager, private val requestUuid: String) : TimerTask() {
  override fun run() {
    Log.debug(UnityPlayerActivity.adjustValue("001632121A001316"), "Callback timer timed out ")
    // Nothing is done when no callback is pending under this key.
    manager.pendingCallbacks[requestUuid]?.let { queuedCallback ->
      val errorResult = NetflixResult.withError<Any>(-6, "Callback timer timed out ")
      manager.finishSubmitStat(errorResult, queuedCallback.stat)
    }
  }
}
