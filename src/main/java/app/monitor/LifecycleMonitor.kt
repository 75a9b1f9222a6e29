package app.monitor

import app.lifecycle.ActivityLifecycleListener
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.ui.NetflixActivity

/**
 * QoE's navigation levels: each SDK screen in front is a navigation level session of client
 * logging, and the SDK's UI is visible while one of its screens is started. The hub's dispatcher
 * hands a resumed screen to onCreate, a paused one to onPause, a started one to onTrackingReady
 * and a stopped one to onDestroy.
 */
class LifecycleMonitor(
    private val screens: GameAdapter,
    private val onVisible: () -> Unit,
    private val onHidden: () -> Unit,
) : ActivityLifecycleListener {
    private val sessions = HashMap<NetflixActivity, Long>()

    override fun onCreate(activity: NetflixActivity) {
        sessions[activity] = Logger.startSession(NavigationLevel(activity.getUiScreen(), null))
    }

    override fun onPause(activity: NetflixActivity) {
        sessions.remove(activity)?.let { Logger.endSession(it) }
    }

    override fun onTrackingReady(activity: NetflixActivity) {
        if (screens.show(activity)) onVisible()
    }

    override fun onDestroy(activity: NetflixActivity) {
        if (screens.hide(activity)) onHidden()
    }
}
