package app.leaderboard.fetch

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Every callback is empty, so user changes, logouts and login or profile results are ignored.
 */
class NoOpUserStatusListener : UserStatusListener {
    override fun onUserChanged() {
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
    }

    override fun onLoginResult(success: Boolean) {
    }

    override fun onUserSwitched() {
    }

    override fun onProfileResult(success: Boolean) {
    }
}
