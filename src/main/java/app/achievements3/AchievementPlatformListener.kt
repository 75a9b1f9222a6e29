/*
 * Handles the platform's initialization result: a failure status is only logged, while a ready
 * UserAgent is stored on the service together with the repository and gateway from the ClientAgent
 * disk cache, and the headless receivers are then registered.
 */
package app.achievements3

import agents.AgentRegistry2
import agents.ClientAgent
import agents.StatusListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

class AchievementPlatformListener(private val service: AchievementServiceImpl) : StatusListener {
    override fun onStatus(status: Status) {
        Log.error("nf_achievementServiceImpl", "NetflixPlatformListener onInitializationFailed $status")
    }

    override fun onUserAgent(userAgent: UserAgent) {
        Log.debug("nf_achievementServiceImpl", "NetflixPlatformListener onInitialized")
        service.userAgent = userAgent

        // Casting the registry and asserting the ClientAgent non-null make a different registry
        // type or a missing agent throw here, before any receiver is registered.
        val diskCache =
            (service.netflixPlatform.getAgentRegistry() as AgentRegistry2).getAgent(ClientAgent::class.java)!!.diskCache
        service.gameRepository = diskCache.repository
        service.featuresRepository = diskCache.gateway

        service.registerHeadlessReceivers()

        Log.debug("nf_achievementServiceImpl", "ready for game")
    }
}
