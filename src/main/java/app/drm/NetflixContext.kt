package app.drm

import android.content.Context
import app.context.AgentProvider
import com.netflix.mediaclient.Log
import config.ConfigContext

/**
 * What the secure-message client needs of the platform: the app's context, the agents that serve it (by the
 * names its callers use) and a place to report its events.
 */
class NetflixContext(
    @JvmField val context: Context,
    @JvmField val agentProvider: AgentProvider,
    @JvmField val endpointConfig: AgentProvider,
    @JvmField val holder: AgentProvider,
) : ConfigContext {
    fun logEvent(name: String?, cause: Throwable?, details: Map<String, String>?) {
        Log.debug(TAG, "$name $details ${cause ?: ""}")
    }

    private companion object {
        const val TAG = "nf_msl_context"
    }
}
