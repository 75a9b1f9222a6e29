/*
 * Shows one batch of achievements in an overlay dialog while their ids are synced in the
 * background. showNotification stores the activity reference and builds the dialog on a context
 * that carries the user's locale. It starts the sync, shows the dialog, and plays a notification
 * view wired to the tap and shown callbacks. Then it waits for the sync and calls onFinished. Once
 * past the early checks, it always dismisses the dialog and clears the reference.
 */
package app.achievements2

import android.app.Activity
import agents.ClientAgent
import app.achievements.sync.AchievementSyncUseCase
import app.locale.StringResolver
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import notification.NotificationCallbacks
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import overlay.AchievementNotificationDialog
import store.AchievementsStore

class AchievementNotificationPresenter(
    achievementNotificationCL: AchievementNotificationListener
) : NotificationCallbacks {

    private val listener: AchievementNotificationListener = achievementNotificationCL
    /**
     * Created once, and it reads activityRef when the tap happens rather than when the view is
     * built.
     */
    private val onTapCallback: (List<Achievement>) -> Unit = { handleTap(it) }
    private val onShownCallback: (List<Achievement>) -> Unit = { handleShown(it) }
    /**
     * Held only while showNotification runs, so a tap after the batch ends, or after the activity
     * is collected, is ignored.
     */
    private var activityRef: WeakReference<Activity>? = null

    private fun handleTap(achievements: List<Achievement>) {
        // A tap with no live activity does nothing, not even the listener call.
        val activity = activityRef?.get() ?: return
        val entityIds = ArrayList(achievements.map { it.achievementId })
        listener.onTapped(achievements)
        AchievementsActivity.startAchievementsActivity(
            activity,
            entityIds,
            false,
            NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
        )
    }

    private fun handleShown(achievements: List<Achievement>) {
        listener.onShown(achievements)
    }

    /**
     * The dialog on screen for the current batch, dismissed and nulled when that batch ends.
     */
    private var loadingDialog: AchievementNotificationDialog? = null

    suspend fun showNotification(
        activityRef: WeakReference<Activity>,
        achievements: List<Achievement>,
        onFinished: suspend () -> Unit
    ) {
        // An empty batch returns before any state changes and never calls onFinished.
        if (achievements.isEmpty()) return
        this.activityRef = activityRef
        val activity = activityRef.get()
        // If the activity is already gone, the leftover dialog and reference are cleared and
        // onFinished is skipped.
        if (activity == null) {
            loadingDialog?.dismiss()
            loadingDialog = null
            this.activityRef = null
            return
        }

        // Context with the user's locale for the dialog
        val localizedContext = StringResolver.buildContextWithUserLocale(activity)

        // Create the dialog
        val dialog = AchievementNotificationDialog(localizedContext).also { loadingDialog = it }

        // Sync in background while dialog is on screen
        val syncDeferred = CoroutineScope(
            coroutineContext + Dispatchers.IO
        ).async {
            // The scope joins the caller's context with IO, so this job is a child of the caller's
            // and is cancelled with it. It waits 300 ms before the lookup.
            delay(300)
            val nativeImpl = NetflixPlatformProvider.getNetflixPlatform()
            val agentRegistry = nativeImpl?.agentRegistry
            val agent = agentRegistry?.agentsByName?.get("GameFeaturesAgent")
            val clientAgent = agent as? ClientAgent
            val diskCache = clientAgent?.diskCache
            val ids = ArrayList(achievements.map { it.achievementId })
            // If any link from platform to disk cache is null, the sync is skipped and the
            // deferred still completes normally, so onFinished still runs.
            if (diskCache != null) {
                val syncUseCase = AchievementSyncUseCase(
                    diskCache.context,
                    diskCache.userAgent,
                    diskCache.repository,
                    diskCache.gateway,
                    diskCache.achievementCache
                )
                syncUseCase.sync(
                    achievementIds = ids,
                    storeKey = AchievementsStore.Companion.keyFor(diskCache.context)
                )
            }
        }

        // The dialog is shown only after the sync has started, so the two overlap.
        dialog.show(activity)

        // Add the notification view to the dialog and play it
        val notificationStack = dialog.notificationStack
        if (achievements.isNotEmpty()) {
            val notificationView = notificationStack.createNotificationView(
                notificationStack.container.context,
                achievements,
                onTapCallback
            )
            notificationStack.container.addView(notificationView)
            // The listener is told the batch was shown just before playback begins.
            onShownCallback(achievements.map { it })
            notificationStack.play(notificationView)
        }

        try {
            // An exception from the sync is rethrown here, which skips onFinished but still
            // reaches the finally block.
            syncDeferred.await()

            // onFinished runs for every batch shown.
            if (achievements.isNotEmpty()) {
                onFinished()
            }
        } finally {
            loadingDialog?.dismiss()
            loadingDialog = null
            this.activityRef = null
        }
    }

    companion object
}
