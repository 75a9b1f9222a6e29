package achievementsplugin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.plugin.MenuPlugin
import app.ui.holders.AchievementNotificationHolder
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The game play session that the games menu's notifications belong to. */
class GamePlaySession(val sessionId: String?)

/**
 * The games menu's "achievement earned" notification: the achievements that the player unlocked
 * and has not been shown yet. Once shown, they count as seen and their read receipts go out.
 */
class AchievementsPlugin(private val repository: AchievementsRepo, val session: GamePlaySession) : MenuPlugin {
    private val pending = ConcurrentHashMap<String, List<Achievement>>()

    override fun notificationsFlow(): Flow<Unit> =
        repository.observeAchievements().filter { it.any(::isUnseen) }.map { }

    override suspend fun buildNotification(context: Context, key: String): View? {
        val unseen = repository.observeAchievements().first().filter(::isUnseen)
        if (unseen.isEmpty()) return null
        pending[key] = unseen
        return NotificationsView(context).apply {
            val holder = AchievementNotificationHolder.inflate(LayoutInflater.from(context), this)
            holder.title.text = context.getString(R.string.achievement_list_title_unlocked)
            holder.body.text = unseen.joinToString { it.localizedTitle }
        }
    }

    override fun onNotificationClicked(context: Context, key: String) {
        val shown = pending[key] ?: return
        AchievementsActivity.startAchievementsActivity(
            context,
            shown.map { it.achievementId },
            false,
            NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
        )
    }

    override suspend fun acceptPending(key: String) {
        val shown = pending[key] ?: return
        repository.saveAchievements(ArrayList(shown.map { it.achievementId }))
    }

    override suspend fun dismiss(key: String) {
        pending.remove(key)
    }

    private fun isUnseen(achievement: Achievement): Boolean =
        (achievement.status as? AchievementStatus.Unlocked)?.isNotified == false
}
