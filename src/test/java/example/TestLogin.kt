package example

import agents.AgentRegistry2
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.AccountAgent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.LoginSource
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback

/**
 * Signs a player in once the SDK has started, as doTestLogin's receiver (HeadlessAuthReceiver) does with the
 * broadcast's email and password: the user agent's password sign-in, then the account's first profile that is
 * not a kids' one. doTestLogin's broadcast itself reaches neither: the receiver matches it by hidden strings.
 */
object TestLogin {
    fun signIn(email: String, password: String = "secret") {
        val platform = NetflixPlatformProvider.netflixPlatform!!
        check(UnityHost.drainUntil { platform.isReady() }) { "platform not ready" }
        val agent = (platform.getAgentRegistry() as AgentRegistry2).getAgent(UserAgent::class.java) as AccountAgent
        agent.loginUser(LoginParams(email, password, null, null, false, 0, null, null, LoginSource.DEBUG), object : UserAgentCallback {
            override fun onLoginComplete(status: Status, profileId: String?, name: String?) =
                agent.selectProfile(agent.getAllProfiles()?.first { !it.isKidsProfile() }?.profileGuid, null, null)

            override fun onLogoutComplete(status: Status, message: String?) {}

            override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {}
        })
        check(UnityHost.drainUntil { agent.isCurrentProfileActivated() }) { "$email not signed in" }
    }
}
