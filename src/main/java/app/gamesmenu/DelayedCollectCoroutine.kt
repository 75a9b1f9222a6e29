/*
 * Waits a fixed delay, then collects plugin events and, on each event, drains the controller's
 * plugin queue. A drain first waits while the welcome message is showing, then shows each queued
 * plugin's notification on the main thread for the foreground activity. Cancelling the refresh job
 * that runs this stops the delay, the collection and any drain in progress.
 */
package app.gamesmenu

import android.app.Activity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedCollectCoroutine(
    private val delayMillis: Long,
    private val owner: GamesMenuController,
    private val activity: Activity,
) {
    suspend fun run() {
        delay(delayMillis)
        owner.pluginEvents.collect {
            drainQueue()
        }

    }

    suspend fun drainQueue(): Unit {
        while (owner.gamesMenuButtonInfoProvider.isWelcomeMessageShowing(activity)) {
            delay(500)
        }
        while (owner.plugins.isNotEmpty()) {
            val plugin = owner.plugins.poll() ?: continue
            val foregroundActivity = owner.activityRef?.get() ?: continue
            withContext(Dispatchers.Main) {
                // Each notification gets a fresh random ID, and the call is awaited, so
                // notifications are shown one after another.
                NotificationCheckCoroutine(plugin, foregroundActivity, UUID.randomUUID().toString(), owner).run()
            }
        }

    }
}
