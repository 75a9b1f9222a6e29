package app.download

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.unity3d.player.UnityPlayerActivity
import app.session.SessionController
import agents.AgentBase
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.CoroutineScope
import nd.NrtsAgent
import nd.RequestKey
import app.channel.OverflowPolicy
import platform.activity.StatusConstants
import app.agent.ConnectionState
import app.agent.SessionAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn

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
                CoroutineScope(Dispatchers.Default)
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
    fun openFlow(key: RequestKey): SharedFlow<Any?> {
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
                val sharedFlow = MutableSharedFlow<Any?>(0, 1, OverflowPolicy.policy)
                val flow = PositiveFlowMapper(sharedFlow.subscriptionCount).distinctUntilChanged()
                val transformed = flow.mapLatest(RequestUpdater(cache, key, null))
                val shared = transformed.launchIn(cache.scope)
                val entry = CacheEntry(key, sharedFlow, shared)
                cache.activeItems[key.hashCode()] = entry
                Log.d(
                    DownloadManager.logger.logTag,
                    "${JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))}${key.hashCode()}${JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))}$key${JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))}"
                )
                sharedFlow
            }
            return rawFlow.asSharedFlow()
        }
    }

    override fun getAgentName(): String = JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))
}
