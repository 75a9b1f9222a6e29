/*
 * Extensions on NavigationLevel cast the receiver to NavigationLevelManager and work through it.
 * Adding delegates straight to the manager. Removing locks the manager and looks up the activity's
 * id, then the stack for that id. It reports the view, takes the matching level off that stack,
 * and, if the level holds a session, cancels the activity's render session and ends the logging
 * session.
 */
package app.navigation

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import navlevels.NavigationLevelManager

/**
 * The cast throws if the receiver is not a NavigationLevelManager. The same holds for
 * removeNavigationLevel.
 */
fun NavigationLevel.addNavigationLevel(
    currentActivity: NetflixActivity,
    outerAppView: AppView,
    trackingInfo: TrackingInfo? = null
) {
    (this as NavigationLevelManager).addNavigationLevel(currentActivity, outerAppView, trackingInfo)
}

fun NavigationLevel.removeNavigationLevel(
    activity: NetflixActivity,
    appView: AppView,
    trackingInfo: TrackingInfo? = null,
    searchFromEnd: Boolean = true
) {
    val manager = this as NavigationLevelManager
    // Holding the manager's lock across the lookup and the removal ensures that the level found is
    // the one removed.
    synchronized(manager) {
        val activityId = manager.activityIds[activity]
        if (activityId != null) {
            // With at most one entry in navigationStacks, the view is reported only if that stack
            // has more than one level. A lone stack holding a single level is removed without a
            // report.
            if (manager.navigationStacks.size() <= 1) {
                val stack = manager.navigationStacks.get(activityId)
                if (stack != null && stack.size > 1) {
                    manager.reportNavigationLevel(appView, null, trackingInfo)
                }
            } else {
                manager.reportNavigationLevel(appView, null, trackingInfo)
            }
            // When searchFromEnd is set, the most recently pushed matching level is taken
            val level = if (searchFromEnd) {
                manager.navigationStacks.get(activityId)?.asReversed()?.firstOrNull { it.appView == appView }
            } else {
                manager.navigationStacks.get(activityId)?.firstOrNull { it.appView == appView }
            }
            if (level != null) {
                manager.navigationStacks.get(activityId)?.remove(level)
                // A sessionId of -1 means the level has no open session.
                if (level.sessionId != -1L) {
                    activity.endRenderNavigationLevelSession(RenderCompletionReason.Canceled)
                    val sessionId = level.sessionId
                    val logger = Logger.INSTANCE
                    // If the logger is disabled, the logging session is not ended, but the id
                    // below is still reset to -1.
                    if (!logger.isDisabled()) {
                        Log.debug(
                            NavigationLevelManager.logTag,
                            "stopNavigationLevelSession sessionId: $sessionId :"
                        )
                        logger.endSession(sessionId)
                    }
                    level.sessionId = -1L
                }
            } else {
                Log.warn(
                    NavigationLevelManager.logTag,
                    "removeNavigationLevel couldn't find appView: $appView"
                )
            }
        } else {
            Log.warn(
                NavigationLevelManager.logTag,
                "removeNavigationLevel() activityId not found $activity"
            )
        }
    }
}
