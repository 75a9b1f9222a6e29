/*
 * Chooses which launch flow to build from connectivity and a caller flag. It returns an online
 * AccessCheck or an OfflineAccessWorkflow, and both receive the same six dependencies. The caller
 * gets the result back as an AppLauncher.
 */
package app.startup

import android.content.Context
import app.access.AccessCheck
import app.access.OfflineAccessWorkflow
import app.controller.GameSessionAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.CapabilityAdapter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.GameAppContext

public class AccessWorkflowFactory {
    // The online access check is used only when the network utility allows it and offline mode is not forced
    public fun create(
        appContextholder: Context,
        gameAppContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        capabilityAdapter: CapabilityAdapter,
        appContainer: GameSessionAgent,
        forceOffline: Boolean = false
    ): AppLauncher {
        // Connectivity is sampled only once, at creation, so a flow chosen here does not switch if
        // the network changes later. Passing forceOffline as true always yields
        // OfflineAccessWorkflow, whatever the connection state.
        return if (NetworkUtils.isConnected(appContextholder) && !forceOffline) AccessCheck(appContextholder, gameAppContext, platform, userAgent, capabilityAdapter, appContainer) else OfflineAccessWorkflow(appContextholder, gameAppContext, platform, userAgent, capabilityAdapter, appContainer)
    }
}
