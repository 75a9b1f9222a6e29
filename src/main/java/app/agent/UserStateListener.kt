package app.agent

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/** Opens the socket once a profile is selected and closes it when the user logs out. */
class UserStateListener : UserStatusListener {
    override fun onAccountActive() {}

    override fun onLogin() {}

    override fun onProfileChanged(success: Boolean) = onProfileSelected(success)

    override fun onProfileSelected(success: Boolean) {
        if (success) ManagerHolder.current?.startConnection(null, false)
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        ManagerHolder.current?.closeSession(reason.name, false)
    }

    companion object {
        @JvmStatic
        fun attach(manager: ReconnectingSocket?) = ConfigurableAgent().attach(manager)
    }
}
