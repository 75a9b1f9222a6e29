package app.monitor

import com.netflix.mediaclient.ui.NetflixActivity

/**
 * The SDK's screens that are started, so that the monitor sees the first one show and the last
 * one go.
 */
class GameAdapter {
    private val started = HashSet<NetflixActivity>()

    /** True when [activity] is the first SDK screen started. */
    fun show(activity: NetflixActivity): Boolean = started.add(activity) && started.size == 1

    /** True when [activity] was the last SDK screen started. */
    fun hide(activity: NetflixActivity): Boolean = started.remove(activity) && started.isEmpty()
}
