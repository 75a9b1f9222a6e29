/*
 * Builds the process-wide QoE hook at most once: it looks up the AppComponent agent in the
 * platform's registry, reads the app QoE sampling percentages from its settings, and wraps them in
 * a QoeConfig that is handed to QoeClManager.
 */
package app.lifecycle

import agents.AgentRegistry2
import android.content.Context
import app.qoe.QoeClManager
import app.session2.AppComponent
import app.session2.GameSyncManager
import app.session2.SettingsStore
import com.netflix.mediaclient.service.NetflixPlatform

object DeviceStoreHolder {

    /**
     * Stays null until initialize succeeds, and stays null when the agent or the QoE settings are
     * absent, so callers must handle null.
     */
    var deviceStore: QoeLifecycleHook? = null
        private set

    fun initialize(applicationContext: Context, platform: NetflixPlatform) {
        // Once a store exists, a repeat call has no effect; if an earlier call left the store
        // null, a later call tries again.
        if (deviceStore == null) {
            val appComponent = (platform.agentRegistry as AgentRegistry2).getAgent(AppComponent::class.java)

            if (appComponent != null) {
                val settings = ((appComponent as GameSyncManager).settingsStoreHolder.value as SettingsStore).getSettings()
                val qoeSettings = settings.appQoeConfig

                // The arguments are positional: battery, cpu, fps, memory, navigation, network.
                // Keep this order in step with QoeConfig's parameters.
                val qoeConfig = if (qoeSettings != null) {
                    QoeConfig(
                        qoeSettings.batteryTrackingSamplePercentage,
                        qoeSettings.cpuTrackingSamplePercentage,
                        qoeSettings.fpsPerfTrackingSamplePercentage,
                        qoeSettings.memoryTrackingSamplePercentage,
                        qoeSettings.navigationLevelTrackingSamplePercentage,
                        qoeSettings.networkPerfTrackingSamplePercentage
                    )
                } else {
                    null
                }

                if (qoeConfig != null) {
                    deviceStore = QoeClManager(applicationContext, platform, qoeConfig)
                }
            }
        }
    }
}
