/*
 * Reacts to account and profile events by driving the stats manager. Logout or a successful
 * profile change answers every pending callback with an error. Login starts cleanup for the
 * account's profiles.
 */
package games.stats

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

private const val TAG = "nf_stats"

class StatsUserListener(
    private val manager: StatsManager
) : UserStatusListener {

    override fun onAccountActive() {}

    override fun onLogout(reason: UserAgent.LogoutReason) {
        Log.debug(TAG, "onLogout")
        manager.cancelPendingCallbacks(-3)
    }

    override fun onProfileChanged(success: Boolean) {
        Log.debug(TAG, "onProfileChange $success")
        if (success) {
            manager.cancelPendingCallbacks(-4)
        }
    }

    override fun onLogin() {
        Log.debug(TAG, "onLogin")
        manager.cleanupStatsFromOldAccount()
    }

    override fun onProfileSelected(success: Boolean) {}
}
