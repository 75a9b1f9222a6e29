package navlevels

import android.util.SparseArray
import app.navigation.NavigationLevel
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.mediaclient.ui.NetflixActivity
import java.util.WeakHashMap
import com.netflix.cl.model.event.session.NavigationLevel as NavigationLevelSession

/**
 * Each screen's stack of navigation levels: a level is a client-logging session of its view,
 * started when the level is added and ended when it is removed.
 */
class NavigationLevelManager : NavigationLevel {
    class Level(val appView: AppView, var sessionId: Long)

    val activityIds = WeakHashMap<NetflixActivity, Int>()
    val navigationStacks = SparseArray<MutableList<Level>>()
    private var nextActivityId = 0

    @Synchronized
    fun addNavigationLevel(activity: NetflixActivity, appView: AppView, trackingInfo: TrackingInfo?) {
        val activityId = activityIds.getOrPut(activity) { nextActivityId++ }
        val stack = navigationStacks.get(activityId) ?: mutableListOf<Level>().also { navigationStacks.put(activityId, it) }
        reportNavigationLevel(appView, null, trackingInfo)
        val sessionId = if (Logger.isDisabled()) -1L else Logger.startSession(NavigationLevelSession(appView, trackingInfo))
        stack.add(Level(appView, sessionId))
    }

    /** Logs that [appView] is shown, from [fromView] when one is known. */
    fun reportNavigationLevel(appView: AppView, fromView: AppView?, trackingInfo: TrackingInfo?) {
        if (!Logger.isDisabled()) Logger.logEvent(Presented(fromView ?: appView, false, trackingInfo))
    }

    companion object {
        const val logTag = "nf_navigation_level"
    }
}
