/*
 * Forwards profile changes from the user service to ZenvaDexManager.handleProfileChange and
 * ignores every other account event.
 */
package prirorex

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class ProfileChangeListener(private val manager: ZenvaDexManager) : UserStatusListener {
    override fun onAccountActive() {}
    override fun onLogout(reason: UserAgent.LogoutReason) {}
    /**
     * Fires whether or not the change succeeded, because the success flag is not passed on.
     */
    override fun onProfileChanged(success: Boolean) {
        manager.handleProfileChange("onProfileChange")
    }
    override fun onLogin() {}
    override fun onProfileSelected(success: Boolean) {}
}
