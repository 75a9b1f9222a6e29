package deviceid

import java.util.concurrent.CopyOnWriteArrayList
import platform.activity.ForegroundListener

/**
 * The logging agent's configuration, which its senders read through [app.offline.sync.AssetSyncManager.getConfig],
 * with the listeners registered to follow the game going to the background and back.
 */
class EventTracker {
    val listeners = CopyOnWriteArrayList<ForegroundListener>()

    fun register(listener: ForegroundListener) {
        listeners.addIfAbsent(listener)
    }
}
