/*
 * Forwards Android activity lifecycle events to every listener held in a QoeCallbackHub. Only
 * NetflixActivity instances are forwarded; events for any other activity are dropped. Each
 * override walks hub.callbacks at the moment of the event, so a listener added later still
 * receives every event after it was added. A failure in one listener is caught and logged, and the
 * loop goes on to the remaining listeners. QoeCallbackHub creates and registers this dispatcher
 * from its own constructor.
 */
package app.qoe

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.unity3d.player.UnityPlayerActivity

/**
 * Keeps a reference to the hub rather than a copy of its list, so it always sees the hub's current
 * callbacks.
 */
class ActivityLifecycleDispatcher(
    private val hub: QoeCallbackHub,
) : Application.ActivityLifecycleCallbacks {

    /**
     * The bundle may be null here, and it is passed to listeners unchanged.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // The same type check guards every override, so non-Netflix activities never reach any
        // listener.
        if (activity is NetflixActivity) {
            // Listeners are called in the order they were added, because the hub stores them in an
            // ArrayList.
            hub.callbacks.forEach { listener ->
                runCatching { listener.onRestoreState(activity, bundle) }.onFailure { e ->
                    val message: String? = UnityPlayerActivity.adjustValue("4050") + e.message +
                        UnityPlayerActivity.adjustValue("4250") + e
                    // runCatching catches any Throwable, including Errors, so the message records
                    // both the exception's message and its string form.
                    Log.error(
                        QoeCallbackHub.logTag.getLogTag(),
                        message ?: UnityPlayerActivity.adjustValue("0005010D"),
                    )
                }
            }
        }
    }

    /**
     * Same fan-out and per-listener error isolation as onActivityCreated, forwarding the activity
     * to each listener's onResume.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is NetflixActivity) {
            hub.callbacks.forEach { listener ->
                runCatching { listener.onResume(activity) }.onFailure { e ->
                    val message: String? = UnityPlayerActivity.adjustValue("4050") + e.message +
                        UnityPlayerActivity.adjustValue("4250") + e
                    Log.error(
                        QoeCallbackHub.logTag.getLogTag(),
                        message ?: UnityPlayerActivity.adjustValue("0005010D"),
                    )
                }
            }
        }
    }

    /**
     * Fans out to each listener's onPause, logging and skipping any listener that throws.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity is NetflixActivity) {
            hub.callbacks.forEach { listener ->
                runCatching { listener.onPause(activity) }.onFailure { e ->
                    val message: String? = UnityPlayerActivity.adjustValue("4050") + e.message +
                        UnityPlayerActivity.adjustValue("4250") + e
                    Log.error(
                        QoeCallbackHub.logTag.getLogTag(),
                        message ?: UnityPlayerActivity.adjustValue("0005010D"),
                    )
                }
            }
        }
    }

    /**
     * Fans out to each listener's onCreate, logging any failure.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is NetflixActivity) {
            hub.callbacks.forEach { listener ->
                runCatching { listener.onCreate(activity) }.onFailure { e ->
                    val message: String? = UnityPlayerActivity.adjustValue("4050") + e.message +
                        UnityPlayerActivity.adjustValue("4250") + e
                    Log.error(
                        QoeCallbackHub.logTag.getLogTag(),
                        message ?: UnityPlayerActivity.adjustValue("0005010D"),
                    )
                }
            }
        }
    }

    /**
     * The non-null state bundle is handed to each listener's onSaveState.
     */
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        if (activity is NetflixActivity) {
            hub.callbacks.forEach { listener ->
                runCatching { listener.onSaveState(activity, bundle) }.onFailure { e ->
                    val message: String? = UnityPlayerActivity.adjustValue("4050") + e.message +
                        UnityPlayerActivity.adjustValue("4250") + e
                    Log.error(
                        QoeCallbackHub.logTag.getLogTag(),
                        message ?: UnityPlayerActivity.adjustValue("0005010D"),
                    )
                }
            }
        }
    }

    /**
     * Fans out to each listener's onTrackingReady, logging any failure.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is NetflixActivity) {
            hub.callbacks.forEach { listener ->
                runCatching { listener.onTrackingReady(activity) }.onFailure { e ->
                    val message: String? = UnityPlayerActivity.adjustValue("4050") + e.message +
                        UnityPlayerActivity.adjustValue("4250") + e
                    Log.error(
                        QoeCallbackHub.logTag.getLogTag(),
                        message ?: UnityPlayerActivity.adjustValue("0005010D"),
                    )
                }
            }
        }
    }

    /**
     * Fans out to each listener's onDestroy, logging any failure.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity is NetflixActivity) {
            hub.callbacks.forEach { listener ->
                runCatching { listener.onDestroy(activity) }.onFailure { e ->
                    val message: String? = UnityPlayerActivity.adjustValue("4050") + e.message +
                        UnityPlayerActivity.adjustValue("4250") + e
                    Log.error(
                        QoeCallbackHub.logTag.getLogTag(),
                        message ?: UnityPlayerActivity.adjustValue("0005010D"),
                    )
                }
            }
        }
    }
}
