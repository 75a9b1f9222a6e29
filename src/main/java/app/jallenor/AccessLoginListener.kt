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
  }
}
