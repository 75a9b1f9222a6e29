package stackswitch

import agents.AgentRegistry2
import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/** Signs the user out before a test switches the backend stack: a sign-in holds on its own stack only. */
object StackChangeHandler {
    @JvmStatic
    fun beforeStackChange(context: Context) {
        val registry = NetflixPlatformProvider.netflixPlatform?.getAgentRegistry() as AgentRegistry2? ?: return
        registry.getAgent(UserAgent::class.java)?.requestNgpAccessLogout(UserAgent.LogoutReason.DEBUG, null)
    }
}
