package telemetry

import app.session2.AppComponent
import app.session2.GameSyncManager

/**
 * Reads the SDK config that the app component loaded from the backend.
 */
class SdkConfigHolder(private val appComponent: AppComponent) {
    fun isPlayerAttributionEnabled(): Boolean =
        (appComponent as GameSyncManager).settingsStoreHolder.value.getSettings().isPlayerAttributionEnabled == true
}
