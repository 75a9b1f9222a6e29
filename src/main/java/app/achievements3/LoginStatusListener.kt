package app.achievements3

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Once a profile is selected or changed, drops the stored achievements of profiles the user no
 * longer has and refreshes those of the current one.
 */
class LoginStatusListener(
    private val manager: AchievementSyncManager,
    private val userAgent: UserAgent
) : UserStatusListener {

    override fun onAccountActive() {}

    override fun onLogout(reason: UserAgent.LogoutReason) {}

    override fun onProfileChanged(success: Boolean) = refreshIf(success)

    override fun onLogin() {}

    override fun onProfileSelected(success: Boolean) = refreshIf(success)

    private fun refreshIf(success: Boolean) {
        Log.debug("nf_achievementSyncManager", "profile selected $success")
        if (success) {
            CoroutineScope(Dispatchers.Default).launch {
                manager.fetchAndCacheAchievements(userAgent)
                manager.refreshAvailability(userAgent)
            }
        }
    }
}
