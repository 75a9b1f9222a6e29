package app.gamesmenu

import android.app.Activity
import com.netflix.mediaclient.Log
import games.notification.GamesPopupWindow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import app.plugin.MenuPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localization.Localization

class NotificationCheckCoroutine(
    private val notifier: MenuPlugin,
    private val activity: Activity,
    private val notificationId: String,
    private val owner: GamesMenuController,
) {
    suspend fun run() {
        // If the plugin returns no view there is nothing to show.
        val appContext = Localization.localizedContext(activity.applicationContext)
        val notificationView = notifier.buildNotification(appContext, notificationId)
            ?: return

        val notificationWindow = GamesPopupWindow(
            Localization.localizedContext(activity),
            owner.gamesMenuButtonInfoProvider,
        )
        var dismissCallbackInvoked = false
        try {
            notificationView.setOnClickListener { view ->
                // Clear the listener so the click is handled only once.
                view.setOnClickListener(null)
                notifier.onNotificationClicked(activity, notificationId)
            }

            notificationWindow.showNotification(
                parent = activity,
                contentView = notificationView,
                onDismiss = {
                    CoroutineScope(Dispatchers.Main).launch { notifier.dismiss(notificationId) }
                    dismissCallbackInvoked = true
                }
            )
            notifier.acceptPending(notificationId)
        } catch (e: CancellationException) {
            Log.debug("TAG", "checkAndShowNotification: cancelled")
            if (!dismissCallbackInvoked) {
                // Put the plugin back at the front of the queue so it is
                // shown again later.
                owner.plugins.offerFirst(notifier)
            }
        } finally {
            // The popup is closed on every path.
            notificationWindow.dismiss()
        }
        delay(notificationWindow.animTimeMs)
    }
}
