/*
 * Tracks whether a user is logged in and passes login and logout events to one replaceable
 * listener. The platform first delivers its user agent through a status listener. At that point an
 * existing session counts as a login, and a user-status listener is attached to receive later
 * changes. The loggedIn flag is kept so that a listener set after the login still hears about it.
 */
package app.platform

import agents.StatusListener
import app.deeplink.TokenRefreshCallbacks
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class LoginStateObserver(platform: NetflixPlatform) : TokenRefreshCallbacks {

    private var listener: TokenRefreshCallbacks.Listener? = null
    private var loggedIn: Boolean = false

    init {
        val userStatusListener = object : UserStatusListener {
            override fun onProfileChanged(success: Boolean) {}
            override fun onProfileSelected(success: Boolean) {}
            override fun onAccountActive() {}
            override fun onLogin() {
                loggedIn = true
                listener?.onLogin()
            }
            override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                // Logout clears the flag and tells the current listener, if any.
                loggedIn = false
                listener?.onLogout()
            }
        }

        platform.addStatusListener(object : StatusListener {
            override fun onStatus(status: Status?) {}
            override fun onUserAgent(userAgent: UserAgent) {
                // An already logged-in user is reported at once as a login; later changes arrive
                // through userStatusListener.
                if (userAgent.isUserLoggedIn) {
                    loggedIn = true
                    listener?.onLogin()
                }
                userAgent.addListener(userStatusListener)
            }
        })
    }

    override fun setListener(listener: TokenRefreshCallbacks.Listener) {
        this.listener = listener
        // A listener registered after the login gets onLogin at once, but nothing is replayed when
        // loggedIn is false.
        if (loggedIn) listener.onLogin()
    }
}
