package app.pridelio

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Listens for user status changes (login, logout, profile switch).
 *
 * On a successful profile change it releases the current notification session
 * and starts a new one.
 */
class SdkUserStatusListener(
    private val agent: PrideLioAgent,
    private val initAfterProfileSelection: Boolean,
) : UserStatusListener {
    override fun onAccountActive() {
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        Log.debug("PrideLioAgentImpl", "onLogout userStatusListener ")
    }

    override fun onProfileChanged(success: Boolean) {
        if (success) {
            Log.debug("PrideLioAgentImpl", "onProfileChange userStatusListener ")
            // The old session is released before a new one is built. A failed profile change
            // leaves the current session running.
            agent.notificationSession?.release()
            // Passes the flag fixed when this listener was constructed, so every restarted session
            // registers the same plugins.
            agent.startNotifications(initAfterProfileSelection)
        }
    }

    override fun onLogin() {
        Log.debug("PrideLioAgentImpl", "onLogin - initAfterProfileSelection userStatusListener")
    }

    override fun onProfileSelected(success: Boolean) {
    }
}
