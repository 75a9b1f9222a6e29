package app.access

import android.content.Context
import app.controller.GameSessionAgent
import app.controller.GameSessionPlugin
import app.startup.AppLauncher
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.AccountAgent
import com.netflix.mediaclient.service.user.CapabilityAdapter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.coroutines.suspendCoroutine
import platform.activity.StatusConstants

/**
 * The access check while online: a user who isn't signed in is sent to sign in, one without a profile ready to
 * the profile gate; else the game session asks the backend whether the current profile's player has access, and
 * [AccessStatusCallback] turns the answer into a decision.
 */
class AccessCheck(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    postLoginNavigationManager: CapabilityAdapter,
    gameSession: GameSessionAgent
) : AppLauncher(context, gameAppContext, netflixPlatform, userAgent, postLoginNavigationManager, gameSession) {

    /** The navigation config that the decision reads. */
    val configHolder: CapabilityAdapter = postLoginNavigationManager

    override suspend fun run(): AccessDecision {
        val profileId = userAgent.currentProfileGuid.orEmpty()
        if (!userAgent.isUserLoggedIn) {
            return AccessDecision(AccessState.SHOW_LOGIN, StatusConstants.OK, profileId)
        }
        if (userAgent.userState != UserAgent.UserState.LOGGED_IN) {
            val reason = (userAgent as AccountAgent).userAccountManager.getProfileGateReason()
            return AccessDecision(AccessState.SHOW_PROFILE_GATE, StatusConstants.OK, profileId, reason)
        }
        return suspendCoroutine { continuation ->
            (settings as GameSessionPlugin).onProfileReady(AccessStatusCallback(this, profileId, continuation))
        }
    }
}
