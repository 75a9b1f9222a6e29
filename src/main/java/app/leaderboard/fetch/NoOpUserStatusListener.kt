/*
 * Its five overrides all have empty bodies, so login, logout, account and profile notifications
 * arrive and are simply ignored.
 */
package app.leaderboard.fetch

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class NoOpUserStatusListener : UserStatusListener {
    override fun onAccountActive() {
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
    }

    override fun onProfileChanged(success: Boolean) {
    }

    override fun onLogin() {
    }

    override fun onProfileSelected(success: Boolean) {
    }
}
