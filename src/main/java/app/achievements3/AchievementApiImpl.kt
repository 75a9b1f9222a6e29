/*
 * Adapts the callback-style AchievementsApi to coroutines. Each call launches a coroutine in the
 * injected coroutineContext and passes the work, with the caller's callback, to
 * AchievementServiceImpl, so every method returns before that work finishes.
 */
package app.achievements3

import app.logging.LogSink
import com.netflix.games.Callback
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementApiImpl(val achievementService: AchievementServiceImpl,
                         val logger: LogSink,
                         override val coroutineContext: CoroutineContext) :
    AchievementsApi,
    CoroutineScope {

    /**
     * Results reach the caller only through callback. If the injected context holds a Job,
     * cancelling that Job also cancels calls still pending here.
     */
    override fun getAchievements(callback: Callback<List<Achievement>>) {
        launch { achievementService.getAchievements(callback) }
    }

    override fun showAchievementsPanel() {
        logger.logDebug("nf_achievementClientImpl", "showAchievementTray()")

        // Unlike the other calls, the panel runs in the context from Dispatchers.Main rather than the
        // scope's own.
        launch(Dispatchers.Main) { achievementService.showAchievementsPanel() }
    }

    override fun unlockAchievement(achievementName: String, callback: Callback<Achievement?>) {
        launch { achievementService.unlockAchievement(achievementName, callback) }
    }
}
