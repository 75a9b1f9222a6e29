package app.access

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Tells the game of each change of the signed-in user or profile, as a change of the player that has access. */
class AccessStatusListener(private val service: AccessServiceImpl) : UserStatusListener {
    private fun changed() {
        service.launch(Dispatchers.Main) { UserStateChangeLambda(service)() }
    }

    override fun onAccountActive() = changed()

    override fun onLogin() = changed()

    override fun onProfileChanged(success: Boolean) = changed()

    override fun onProfileSelected(success: Boolean) = changed()

    override fun onLogout(reason: UserAgent.LogoutReason) = changed()
}
