package app.pridelio

import achievements2.AchievementsRepositoryImpl
import achievementsplugin.AchievementsPlugin
import achievementsplugin.GamePlaySession
import agents.ClientAgent
import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import app.gamesmenu.GamesMenuController
import app.social3.SocialSessionFactory
import app.social.notifications.SocialNotificationRepository

/**
 * Manages the SDK notification session shown in the games menu.
 *
 * [startNotifications] creates a new [GamesMenuController] and registers its plugins:
 * - always an [AchievementsPlugin]
 * - a [SocialNotificationRepository] only when `initAfterProfileSelection` is set
 *
 * On a profile change, [SdkUserStatusListener] releases the session and starts a new one.
 */
class PrideLioAgent(val context: Context) {
    var userStatusListener: SdkUserStatusListener? = null
    var notificationSession: GamesMenuController? = null
    var userAgent: UserAgent? = null
    /**
     * Must be assigned before startNotifications runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuButtonInfoProvider: GamesMenuButtonInfoProvider

    fun startNotifications(initAfterProfileSelection: Boolean) {
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        val eventTracker = netflixPlatform?.agentRegistry?.eventTracker
        // With no platform or no event tracker, nothing is built and notificationSession keeps its
        // previous value.
        if (eventTracker != null) {
            val newSession = GamesMenuController(context, eventTracker, menuButtonInfoProvider)
            registerServices(newSession, initAfterProfileSelection)
            // Published only after its plugins are registered, so a stored session always has at
            // least the achievements plugin.
            notificationSession = newSession
        }
    }

    companion object {
        /**
         * Registers the achievements plugin on [session] and, when [initAfterProfileSelection]
         * is set, the social notifications.
         */
        private fun registerServices(session: GamesMenuController, initAfterProfileSelection: Boolean) {
            val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
            // The agent is found by its type, as agent names are hidden. Without it the
            // repository receives a null cache.
            val gameAgent = netflixPlatform?.agentRegistry?.getAgent(ClientAgent::class.java)
            val achievementsCache = gameAgent?.diskCache
            val achievementsRepository = AchievementsRepositoryImpl(achievementsCache)
            val achievementsSession = GamePlaySession(NetflixPlatformProvider.getGamePlaySessionId())
            session.registerPlugin(AchievementsPlugin(achievementsRepository, achievementsSession))
            // Social notifications are only registered when the flag is set.
            if (initAfterProfileSelection) {
                val social = SocialSessionFactory.createSession()
                session.registerPlugin(SocialNotificationRepository(social))
            }
        }
    }
}
