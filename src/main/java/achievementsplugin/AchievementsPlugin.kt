package achievementsplugin

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import app.plugin.MenuPlugin
import app.ui.holders.AchievementNotificationHolder
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The game-play session that the games menu's plugins run in. */
data class GamePlaySession(val sessionId: String?)

/**
 * The games menu's achievements: it has a notification while an unlocked achievement was not yet
 * shown to the player, shows the newest of them, and marks them seen once shown.
 */
class AchievementsPlugin(
    private val repository: AchievementsRepo,
    private val session: GamePlaySession,
) : MenuPlugin {
    private val pending = mutableMapOf<String, List<Achievement>>()

    private fun notYetShown(achievements: List<Achievement>) =
        achievements.filter { (it.status as? AchievementStatus.Unlocked)?.isNotified == false }.sorted()

    override fun notificationsFlow(): Flow<Unit> =
        repository.observeAchievements().map { notYetShown(it) }.filter { it.isNotEmpty() }.map { }

    override suspend fun buildNotification(context: Context, key: String): NotificationsView? {
        val achievements = notYetShown(repository.observeAchievements().first())
        val newest = achievements.firstOrNull() ?: return null
        pending[key] = achievements
        return NotificationsView(context).also { view ->
            val holder = AchievementNotificationHolder.inflate(LayoutInflater.from(context), view)
            holder.title.text = newest.localizedTitle
            holder.body.text = newest.localizedDescription
        }
    }

    override fun onNotificationClicked(context: Context, key: String) {
        AchievementsActivity.startAchievementsActivity(
            context,
            pending[key]?.map { it.achievementId },
            newTask = context !is Activity,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(session.sessionId.orEmpty()),
        )
    }

    override suspend fun acceptPending(key: String) {
        pending[key]?.let { shown -> repository.saveAchievements(ArrayList(shown.map { it.achievementId })) }
    }

    // Nothing to do: the achievements shown are marked seen once the notification was shown.
    override suspend fun dismiss(key: String) {}
}
