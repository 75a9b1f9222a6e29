package app.jallenor

import agents.StatusListener
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

class AccessLoginListener(
  private val services: ServiceContainer
) : StatusListener {
  override fun onStatus(status: Status?) {}

  /**
   * Reading value builds the access API now, once a user agent exists; later reads reuse it.
   */
  override fun onUserAgent(userAgent: UserAgent) {
    // Creates the access API once a user agent is available.
    services.accessApi.value
    // The feature services start with the platform: each registers its own listeners when it is built.
    services.dataApi.value
    services.leaderboardsApi.value
    services.sessionApi.value
    services.achievementsApi.value
    services.socialApi.value
  }
}
