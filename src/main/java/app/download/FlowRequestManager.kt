package app.download

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.unity3d.player.UnityPlayerActivity
import app.session.SessionController
import agents.AgentBase
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.flow.b0_2
import kotlinx.coroutines.flow.h_2
import kotlinx.coroutines.flow.z_2
import kotlinx.coroutines.q0_2
import nd.NrtsAgent
import nd.RequestKey
import app.channel.OverflowPolicy
import platform.activity.StatusConstants
import app.agent.ConnectionState
import app.agent.SessionAgent

class FlowRequestManager(
    platformContext: PlatformClientContext,
    agents: List<*>,
    config: RequestConfig
) : AgentBase(platformContext, agents), NrtsAgent {
    @JvmField
    val cacheLazy: Lazy<DownloadManager> =
        lazy { createCache(this, config) }

    companion object {
        @JvmStatic
        fun createCache(owner: FlowRequestManager, config: RequestConfig): DownloadManager {
            val manager = owner
            return DownloadManager(
                AgentProvider(manager),
                config,
                q0_2.a(f1_2.b())
            )
        }
    }

    override fun initialize() {
        val message = "${JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))}${hashCode()}"
        Log.d(JsonWrapper.decodeString(UnityPlayerActivity.adjustValue("")), message)
        val registrar = cacheLazy.value.registry
        val logger = SessionController.logger
        Log.d(logger.logTag, JsonWrapper.decodeString(UnityPlayerActivity.adjustValue("")))
        val activeSession = (registrar.client as AgentProvider).activeSession.value as SessionAgent
        val listenerRegistry = activeSession.listenerRegistry
        val listeners = listenerRegistry.listeners
        synchronized(listeners) {
            listenerRegistry.listeners.add(registrar)
        }
        val session = ((registrar.client as AgentProvider).activeSession.value as SessionAgent).session
        val sessionState = session?.connection?.currentState() ?: ConnectionState.DEFAULT
        if (sessionState == ConnectionState.reconnectRequired) {
            Log.d(logger.logTag, JsonWrapper.decodeString(UnityPlayerActivity.adjustValue("")))
            registrar.flushQueue()
        }
        setStatus(StatusConstants.reconnect)
    }

    /**
     * Opens a flow for the given request key.
     */
    fun openFlow(key: RequestKey): z_2 {
        val manager = cacheLazy.value
        val cache = manager
        synchronized(cache) {
            val existing = cache.activeItems[key.hashCode()] as CacheEntry?
            val rawFlow = if (existing != null) {
                Log.d(
                    DownloadManager.logger.logTag,
                    "${JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))}$key${JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))}"
                )
                existing.flow
            } else {
                val sharedFlow = b0_2.b(0, 1, OverflowPolicy.policy, 1, null)
                val flow = h_2.i(PositiveFlowMapper(sharedFlow.g()))
                val transformed = h_2.C(flow, RequestUpdater(cache, key, null))
                val shared = h_2.z(transformed, cache.scope)
                val entry = CacheEntry(key, sharedFlow, shared)
                cache.activeItems[key.hashCode()] = entry
                Log.d(
                    DownloadManager.logger.logTag,
                    "${JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))}${key.hashCode()}${JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))}$key${JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))}"
                )
                sharedFlow
            }
            return h_2.a(rawFlow)
        }
    }

    override val agentName: String
        get() = JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))
}
