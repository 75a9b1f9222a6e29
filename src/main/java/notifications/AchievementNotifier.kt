package notifications

import achievements2.AchievementsRepositoryImpl
import achievementsplugin.AchievementsPlugin
import achievementsplugin.GamePlaySession
import agents.ClientAgent
import agents.PlatformContextHolder
import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import games.notification.GamesPopupWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.activity.ActivityTracker

/**
 * Shows the player the achievements they unlock: while the current profile has unlocked
 * achievements that were not shown yet, the achievements plugin's notification pops up over the
 * activity in front, beside the games menu button; once shown they are marked as shown, and a tap
 * opens them in the achievements screen.
 */
class AchievementNotifier(
    context: Context,
    private val eventTracker: ActivityTracker,
    gamePlaySessionId: String?,
) {
    private val source = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(ClientAgent::class.java)?.diskCache
    private val plugin = AchievementsPlugin(AchievementsRepositoryImpl(source), GamePlaySession(gamePlaySessionId))

    init {
        CoroutineScope(Dispatchers.Main).launch {
            plugin.notificationsFlow().collect {
                val activity = eventTracker.getCurrentActivity() ?: return@collect
                val buttonInfo = PlatformContextHolder.getContext()?.uiFlowHandler()?.gamesMenuButtonInfoProvider ?: return@collect
                val view = plugin.buildNotification(activity, KEY) ?: return@collect
                view.setOnClickListener { plugin.onNotificationClicked(activity, KEY) }
                val window = GamesPopupWindow(activity, buttonInfo)
                try {
                    window.showNotification(activity, view) { plugin.acceptPending(KEY) }
                } finally {
                    window.dismiss()
                }
            }
        }
    }

    private companion object {
        const val KEY = "achievements"
    }
}
