package games.stats

import agents.StatusListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Listen for the user agent initialization events and then
 * attach a user status listener.
 */
public class UserInitListener(private val manager: StatsManager) :
  StatusListener {
  /**
   * Only logs. manager.userAgent is left unchanged.
   */
  override fun onStatus(status: Status) {
    Log.error("nf_stats", "onInitializationFailed $status")
  }

  override fun onUserAgent(agent: UserAgent) {
    // Set first, since the stats paths read the profile guid from manager.userAgent. The new
    // listener is then attached to this agent.
    manager.userAgent = agent
    Log.debug("nf_stats", "onInitialized")
    manager.userStatusListener = StatsUserListener(manager)
    manager.userAgent!!.addListener(manager.userStatusListener)
  }
}
