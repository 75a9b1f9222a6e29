package app.download

import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import app.session.SessionController
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.social3.SocialNrtsSubscriber
import nd.NrtsEvent
import nd.NrtsEventListener
import nd.NrtsRequestPrimary
import nd.NrtsRequestSecondary
import nd.NrtsRequestType
import nd.NrtsSubscribeFailed
import nd.NrtsSubscribed
import nd.NrtsSubscription
import nd.NrtsSubscriptionResult
import nd.NrtsUnsubscribe

class DownloadManager(provider: AgentProvider, config: RequestConfig, val scope: CoroutineScope) : AchievementFlowSource {
    var listener: NrtsEventListener? = null
    val registry = SessionController(provider, config, this)

    val activeItems = ConcurrentHashMap<Int, CacheEntry>()

    val requestFlow = MutableSharedFlow<NrtsSubscriptionResult>()
    override val requestFlowView = requestFlow

    val completionFlow = MutableSharedFlow<NrtsRequestType>()
    override val completionFlowView = completionFlow

    fun dispatch(event: NrtsEvent) {
        val cacheEntry = activeItems[event.subscription.hashCode()]
        if (cacheEntry != null) {
            scope.launch {
                val flow = cacheEntry.flow
                flow.emit(event)
                if (event is NrtsUnsubscribe) {
                    remove(event.subscription)
                }
            }
        } else {
            if (SocialNrtsSubscriber.isAvailable()) {
                (listener as SocialNrtsSubscriber?)?.dispatchEvent(event)
            } else {
                Log.info(
                    companion.logTag,
                    StringBuilder().append(JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))).append(event.subscription)
                        .toString() ?: JsonWrapper.decodeString(UnityPlayerActivity.adjustValue("")),
                )
            }
        }
    }

    @Synchronized fun remove(subscription: NrtsSubscription) {
        val cacheEntry = activeItems.remove(subscription.hashCode())
        cacheEntry?.collectJob?.cancel()
        registry.cancelRequests(subscription)
    }

    fun enqueue(subscription: NrtsSubscription, processed: Boolean) {
        scope.launch {
            requestFlow.emit(
                when (processed) {
                    true -> NrtsSubscribed(subscription.id)
                    false -> NrtsSubscribeFailed(subscription.id, subscribeFailedReason)
                },
            )
        }
    }

    fun emitStatus(useAlternate: Boolean) {
        scope.launch {
            completionFlow.emit(
                when (useAlternate) {
                    false -> NrtsRequestSecondary()
                    true -> NrtsRequestPrimary()
                },
            )
        }
    }

    companion object {
        val companion = LogTagHolder()
        private val subscribeFailedReason = JsonWrapper.decodeString("")
    }
}
