package notifications

import achievements2.AchievementsRepositoryImpl
import agents.ClientAgent
import android.content.Context
import app.achievements2.AchievementNotificationListener
import app.achievements2.AchievementNotificationPresenter
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import platform.activity.ActivityTracker

/**
 * Shows the player the achievements they unlock: the current profile's unlocked achievements that
 * were not shown yet play in the achievements notification over the activity in front, whose sync
 * then marks them as shown.
 */
class AchievementNotifier(
    context: Context,
    private val eventTracker: ActivityTracker,
    gamePlaySessionId: String?,
) {
    private val presenter = AchievementNotificationPresenter(AchievementNotificationListener(gamePlaySessionId))

    init {
        val source = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(ClientAgent::class.java)?.diskCache
        CoroutineScope(Dispatchers.Main).launch {
            AchievementsRepositoryImpl(source).observeAchievements()
                .map { all -> all.filter { (it.status as? AchievementStatus.Unlocked)?.isNotified == false } }
                .filter { it.isNotEmpty() }
                .collect { unseen -> eventTracker.currentActivity?.let { presenter.showNotification(it, unseen) {} } }
        }
    }
}
