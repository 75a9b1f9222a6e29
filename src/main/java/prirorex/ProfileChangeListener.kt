package prirorex

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class ProfileChangeListener(private val manager: ZenvaDexManager) : UserStatusListener {
    override fun a() {}
    override fun a(logoutReason: UserAgent.LogoutReason) {}
    /**
     * Only this callback acts, whatever success is; the other status callbacks do nothing.
     */
    override fun a(success: Boolean) {
        manager.handleProfileChange("onProfileChange")
    }
    override fun b() {}
    override fun b(success: Boolean) {}
}
