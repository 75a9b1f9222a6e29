/*
 * Tracks the app's current activity and a set of menu plugins that signal notifications.
 * Construction captures the current activity and registers lifecycle callbacks. refreshActivity
 * swaps the held activity and restarts a DelayedCollectCoroutine for it, while registerPlugin
 * starts a PluginRegistration that feeds plugins and pluginEvents. release undoes the registration
 * and clears this shared state. Every coroutine here is launched on Dispatchers.Main.
 */
package app.gamesmenu

import android.app.Activity
import android.app.Application
import android.content.Context
import app.plugin.MenuPlugin
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import platform.activity.ActivityTracker

class GamesMenuController(
    val context: Context,
    val appVisibilityProvider: ActivityTracker,
    val gamesMenuButtonInfoProvider: GamesMenuButtonInfoProvider
) {

    companion object

    /**
     * Gets one entry per plugin emission, so duplicates are possible. It is a concurrent deque
     * because coroutines write to it and release clears it.
     */
    val plugins: Deque<MenuPlugin> = ConcurrentLinkedDeque()

    /**
     * A replay of 1 lets a collector that starts later still get the latest signal.
     */
    val pluginEvents = MutableSharedFlow<Unit>(replay = 1)

    val pluginList: MutableList<MenuPlugin> = ArrayList()

    var refreshJob: Job? = null

    val mutex = Mutex()

    /**
     * Held weakly so the controller does not keep a dead activity alive.
     */
    var activityRef: WeakReference<Activity>? = null

    val lifecycleCallbacks = LifecycleObserver(this)

    init {
        refreshActivity()
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun release() {
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        activityRef = null
        refreshJob?.cancel()
        refreshJob = null
        plugins.clear()
        // Drops the replayed signal so a later collector does not act on stale state.
        pluginEvents.resetReplayCache()
        CoroutineScope(Dispatchers.Main).launch {
            ClearCacheCoroutine(this@GamesMenuController).run()
        }
    }

    fun registerPlugin(plugin: MenuPlugin) {
        CoroutineScope(Dispatchers.Main).launch {
            PluginRegistration(this@GamesMenuController, plugin).run()
        }
    }

    fun refreshActivity() {
        val currentActivity = appVisibilityProvider.getCurrentActivity()
        // A missing, finishing or destroyed activity is ignored, leaving the previous reference
        // and job in place.
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            return
        }
        activityRef = null
        // Cancels the previous activity's job before starting a new one, so only one collection
        // job runs at a time.
        refreshJob?.cancel()
        refreshJob = null
        activityRef = WeakReference(currentActivity)
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            DelayedCollectCoroutine(3000L, this@GamesMenuController, currentActivity).run()
        }
        pluginEvents.tryEmit(Unit)
    }
}
