package app.agent

import agents.AgentBase
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.unity3d.player.UnityPlayerActivity

/**
 * Base agent class for the platform SDK.
 * Extends [AgentBase] and implements [AgentEventSink].
 */
abstract class BaseAgent(
    context: PlatformClientContext,
    agentNames: List<String>,
) : AgentBase(context, agentNames), AgentEventSink {

    /** Manager instance responsible for the connection. */
    var connectionManager: ReconnectingSocket? = null

    val retryState: ListenerBroadcaster = ListenerBroadcaster()

    companion object {
        lateinit var contextErrorMessage: String

        lateinit var listErrorMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            contextErrorMessage = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
            listErrorMessage = ContinuationState.decrypt(UnityPlayerActivity.adjustValue(""))
        }
    }
}
