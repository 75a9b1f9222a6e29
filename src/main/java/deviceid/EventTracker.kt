package deviceid

import java.util.concurrent.CopyOnWriteArrayList
import platform.activity.ForegroundListener

/** The logging agent's register of the listeners that follow the game going to the background and back. */
class EventTracker {
    val listeners = CopyOnWriteArrayList<ForegroundListener>()

    fun register(listener: ForegroundListener) {
        listeners.addIfAbsent(listener)
    }
}
