package app.achievements3

import agents.AgentRegistry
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

        val diskCache =
            ((service.netflixPlatform.logger as AgentRegistry).agents["GameFeaturesAgent"] as ClientAgent).diskCache
        service.gameRepository = diskCache.gameRepository
        service.featuresRepository = diskCache.featuresRepository

        service.registerHeadlessReceivers()

        Log.debug("nf_achievementServiceImpl", "ready for game")
    }
}
