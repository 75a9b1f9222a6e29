/*
 * Keeps the list of lifecycle listeners and fans events out to them. Activity events arrive
 * through the dispatcher registered at construction, while app-wide foreground and background
 * changes arrive as explicit notify calls. In both paths, a throwing listener is logged and
 * skipped.
 */
package app.qoe

import android.app.Application
import android.content.Context
import app.lifecycle.ActivityLifecycleListener
import com.netflix.mediaclient.Log

class QoeCallbackHub(
    applicationContext: Context,
) {
    /**
     * A plain ArrayList with no locking; addCallback writes to it, and both notify methods and the
     * dispatcher iterate it.
     */
    val callbacks = ArrayList<ActivityLifecycleListener>()

    init {
        // If the context is not an Application, no dispatcher is registered, and listeners receive
        // only the notify calls.
        val application = applicationContext as? Application
        if (application != null) {
            val dispatcher = ActivityLifecycleDispatcher(this)
            application.registerActivityLifecycleCallbacks(dispatcher)
        }
    }

    fun addCallback(callback: ActivityLifecycleListener) {
        callbacks.add(callback)
    }

    fun notifyForeground() {
        callbacks.forEach { listener ->
            runCatching { listener.onStart() }.onFailure { e ->
                val message: String? = ". " + e.message + ", " + e
                Log.error(logTag.getLogTag(), message ?: "null")
            }
        }
    }

    fun notifyBackground() {
        callbacks.forEach { listener ->
            runCatching { listener.onStop() }.onFailure { e ->
                val message: String? = ". " + e.message + ", " + e
                Log.error(logTag.getLogTag(), message ?: "null")
            }
        }
    }

    companion object {
        val logTag = ActivityQoeLogTag
    }
}
