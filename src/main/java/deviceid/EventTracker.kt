package deviceid

/** The logging agent's configuration, which its senders read through [app.offline.sync.AssetSyncManager.getConfig]. */
class EventTracker
