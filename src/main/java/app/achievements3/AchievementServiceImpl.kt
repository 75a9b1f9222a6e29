package app.achievements3

import achievements.AchievementProviderImpl
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.achievements.db.AchievementRepository
import app.achievements.log.AchievementEventReporter
import app.achievements.log.reportListed
import app.achievements.log.reportUnlock
import app.achievements.sync.AchievementUnlocker
import app.logging.LogSink
import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.NetworkUtils
import com.unity3d.player.UnityPlayerActivity
import kotlin.coroutines.CoroutineContext
import app.achievements.sync.AchievementRepository as AchievementListRepository

/**
 * Does the work of the achievement calls. It is ready once the platform has handed it the user
 * agent and the game features agent's stored achievements (see [AchievementPlatformListener]).
 */
class AchievementServiceImpl(
    val context: Context,
    val netflixPlatform: NetflixPlatform,
    val logger: LogSink,
    val coroutineContext: CoroutineContext,
    val tag: String,
    val achievementCache: AchievementEventReporter
) {
    var userAgent: UserAgent? = null

    var gameRepository: AchievementRepository? = null

    var featuresRepository: AchievementProviderImpl? = null

    init {
        netflixPlatform.addStatusListener(AchievementPlatformListener(this))
    }

    /**
     * Lets a test harness in the app unlock an achievement or open the panel by broadcast; the receiver is
     * not exported to other apps.
     */
    fun registerHeadlessReceivers() {
        val intentFilter = IntentFilter().apply {
            addAction(UnityPlayerActivity.adjustValue("0D1F004F000413031E07080A000304144B3A2B31292D2B32343A27203C222225"))
            addAction(UnityPlayerActivity.adjustValue("0D1F004F000413031E07080A000304144B3A2B31292D2B32343A21263F3A3E3E2029203E"))
        }
        val receiver = AchievementReceiver(this)
        ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /** Unlocks the achievement and gives the call's code and status name. */
    suspend fun unlockAchievement(achievementName: String): Error =
        unlock(achievementName).status.let { Error(it.code, it.name) }

    suspend fun unlockAchievement(achievementName: String, callback: Callback<Achievement?>) {
        val result = unlock(achievementName)
        callback.onResult(
            if (result is Success) NetflixResult.withData(result.achievement)
            else NetflixResult.withError(result.status.code, result.status.name)
        )
    }

    suspend fun getAchievements(callback: Callback<List<Achievement>>) {
        val agent = userAgent
        val repository = gameRepository
        val network = featuresRepository
        if (agent == null || repository == null || network == null) {
            val status = AchievementStatus2.ERROR_PLATFORM_NOT_INITIALIZED
            callback.onResult(NetflixResult.withError(status.code, status.name))
            return
        }
        // Offline, only the stored achievements are handed out, and none stored is a network error.
        val offline = NetworkUtils.isNetworkUnavailable(context)
        when (val result = AchievementListRepository(context, agent, repository, network).loadAchievements(offline)) {
            is SuccessResult -> {
                achievementCache.reportListed(AchievementStatus2.OK, result.achievements, true)
                callback.onResult(NetflixResult.withData(result.achievements))
            }
            else -> {
                val status = (result as FailureResult).status
                achievementCache.reportListed(status, null, false)
                callback.onResult(NetflixResult.withError(status.code, status.name))
            }
        }
    }

    fun showAchievementsPanel() {
        logger.logDebug(tag, "showAchievementsPanel()")
        AchievementsActivity.startAchievementsActivity(
            context,
            null,
            true,
            NetflixActivitySessionKeyGenerator.generate("showAchievementsPanel")
        )
    }

    private suspend fun unlock(achievementName: String): AchievementResult {
        val agent = userAgent
        val repository = gameRepository
        val network = featuresRepository
        if (agent == null || repository == null || network == null) {
            return Failure(AchievementStatus2.ERROR_PLATFORM_NOT_INITIALIZED, AchievementUnlocker.achievementFor(achievementName))
        }
        // Offline, the unlock is stored and its receipt goes out with a later sync.
        val offline = NetworkUtils.isNetworkUnavailable(context)
        val result = AchievementUnlocker(context, agent, repository, network).unlock(achievementName, offline)
        achievementCache.reportUnlock(
            result.status,
            achievementName,
            0,
            result is Success,
            repository.buildMetadata(agent.currentProfileGuid, listOf(achievementName))
        )
        return result
    }
}
