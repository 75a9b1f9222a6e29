package app.drm

import android.content.Context
import app.context.AgentProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import config.ConfigContext
import drm.StatusReporter
import platform.activity.ActivityTracker
import volleyagent.MslCredentialStore

/**
 * What the secure-message client needs of the platform: the app's context, the user agent, the transport agent
 * (with the backend's addresses), where errors are reported, and a place to log its events.
 */
class NetflixContext(
    @JvmField val context: Context,
    @JvmField val mslAgent: UserAgent,
    credentialStore: MslCredentialStore,
    @JvmField val statusReporter: StatusReporter,
    @JvmField val eventTracker: ActivityTracker,
) : ConfigContext {
    @JvmField
    val agentProvider = AgentProvider(credentialStore)

    @JvmField
    val endpointConfig = agentProvider

    fun logEvent(name: String?, cause: Throwable?, details: Map<String, String>?) {
        Log.debug(TAG, "$name $details ${cause ?: ""}")
    }

    private companion object {
        const val TAG = "nf_msl_context"
    }
}
