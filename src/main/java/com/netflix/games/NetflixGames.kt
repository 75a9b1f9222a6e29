package com.netflix.games

import android.content.Context
import app.jallenor.AccessLoginListener
import app.jallenor.ServiceContainer
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi
import core.GamesSdkImpl
import sdk.GamesSdk

/**
 * The SDK's entry for a game: one per process. Its first API call, on the main thread, builds the
 * SDK's services and starts the platform with its agents; each getter hands out one feature's API.
 */
class NetflixGames private constructor(private val context: Context) {

    init {
        GamesSdk.setInstance(GamesSdkImpl())
    }

    private val services: ServiceContainer by lazy {
        ServiceContainer(context).also { container ->
            if (!container.started.getAndSet(true)) {
                container.netflixPlatform.addStatusListener(AccessLoginListener(container))
                container.netflixPlatform.initialize()
            }
        }
    }

    fun getAccessApi(): AccessApi = services.accessApi.value

    fun getProfilesApi(): ProfilesApi = services.profilesApi.value

    fun getSocialApi(): SocialApi = services.socialApi.value

    fun getAchievementApi(): AchievementsApi = services.achievementsApi.value

    fun getStatsApi(): StatsApi = services.dataApi.value

    fun getLeaderboardsApi(): LeaderboardsApi = services.leaderboardsApi.value

    fun getBlobStoreApi(): BlobStoreApi = services.sessionApi.value

    fun getTelemetryApi(): TelemetryApi = services.telemetryApi.value

    fun getCrashReportingApi(): CrashReportingApi = services.crashReportingApi.value

    fun getNotificationsApi(): NotificationsApi = services.notificationsApi.value

    fun getDeepLinksApi(): DeepLinksApi = services.deepLinksApi.value

    companion object {
        @Volatile
        private var instance: NetflixGames? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): NetflixGames =
            instance ?: NetflixGames(context.applicationContext ?: context).also { instance = it }
    }
}
