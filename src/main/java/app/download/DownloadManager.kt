/*
 * Routes incoming events to per-subscription shared flows and publishes subscription results and
 * connection status on two more shared flows. Every emit runs in a coroutine launched in the
 * supplied scope. activeItems maps a subscription's hashCode to its CacheEntry. dispatch finds an
 * entry by topic name, emits into its flow and drops the entry after an NrtsUnsubscribe. Events
 * with no matching entry go to the listener when SocialNrtsSubscriber reports availability, and
 * are logged otherwise. Results reaching onResult become NrtsSubscribed or NrtsSubscribeFailed on
 * requestFlow.
 */
package app.download

import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import app.session.SessionController
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.social3.SocialNrtsSubscriber
import callback.ResultListener
import nrts.Connected as NrtsRequestPrimary
import nrts.ConnectionStatus as NrtsRequestType
import nrts.Disconnected as NrtsRequestSecondary
import nrts.NrtsEvent
import nrts.NrtsEventListener
import nrts.NrtsRequest as NrtsSubscription
import nrts.NrtsSubscribeFailed
import nrts.NrtsSubscribed
import nrts.NrtsSubscriptionResult
import nrts.NrtsUnsubscribe

class DownloadManager(provider: AgentProvider, config: RequestConfig, val scope: CoroutineScope) : AchievementFlowSource, ResultListener {
    var listener: NrtsEventListener? = null
    /**
     * Receives this manager as its third argument; remove asks it to cancel a subscription's
     * requests.
     */
    val registry = SessionController(provider, config, this)

    /**
     * Keyed by subscription hashCode, so remove finds entries by hash while dispatch scans all
     * values by topic; two subscriptions with equal hashes share one slot.
     */
    val activeItems = ConcurrentHashMap<Int, CacheEntry>()

    /**
     * Created with no replay or extra buffer, so emit waits for current collectors and a value
     * emitted with no collectors is lost.
     */
    val requestFlow = MutableSharedFlow<NrtsSubscriptionResult>()
    override val requestFlowView = requestFlow

    val completionFlow = MutableSharedFlow<NrtsRequestType>()
    override val completionFlowView = completionFlow

    fun dispatch(event: NrtsEvent) {
        // The flow of the subscription whose topic the event was published on.
        val cacheEntry = activeItems.values.firstOrNull { it.key.topicName == event.envelope().topic }
        if (cacheEntry != null) {
            // Delivery happens in a new coroutine, so dispatch returns before the event is emitted
            // and ordering across calls depends on the scope's dispatcher.
            scope.launch {
                val flow = cacheEntry.flow
                flow.emit(event)
                // The unsubscribe event is emitted before removal so collectors see it before the
                // entry and its collect job are cancelled.
                if (event is NrtsUnsubscribe) {
                    remove(cacheEntry.key)
                }
            }
        } else {
            // The listener is cast to SocialNrtsSubscriber; a null listener is skipped, a listener
            // of another type throws ClassCastException.
            if (SocialNrtsSubscriber.isAvailable()) {
                (listener as SocialNrtsSubscriber?)?.dispatchEvent(event)
            } else {
                Log.info(
                    companion.logTag,
                    StringBuilder().append(JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))).append(event.envelope().topic)
                        .toString() ?: JsonWrapper.decodeString(UnityPlayerActivity.adjustValue("")),
                )
            }
        }
    }

    /**
     * Cancels the entry's collect job if one was stored, then always calls the registry's
     * cancelRequests, even when no entry matched.
     */
    @Synchronized fun remove(subscription: NrtsSubscription) {
        val cacheEntry = activeItems.remove(subscription.hashCode())
        cacheEntry?.collectJob?.cancel()
        registry.cancelRequests(subscription)
    }

    fun enqueue(subscription: NrtsSubscription, processed: Boolean) {
        scope.launch {
            requestFlow.emit(
                when (processed) {
                    true -> NrtsSubscribed(subscription.topicName)
                    false -> NrtsSubscribeFailed(subscription.topicName)
                },
            )
        }
    }

    fun emitStatus(useAlternate: Boolean) {
        scope.launch {
            completionFlow.emit(
                when (useAlternate) {
                    false -> NrtsRequestSecondary
                    // Under the import aliases, true emits Connected and false emits Disconnected.
                    true -> NrtsRequestPrimary
                },
            )
        }
    }

    // The server's answer on a subscription: whether it took.
    override fun onResult(target: Any?, enabled: Boolean) = enqueue(target as NrtsSubscription, enabled)

    companion object {
        // Its logTag is shared with RequestUpdater's log lines.
        val companion = LogTagHolder()
        private val subscribeFailedReason = JsonWrapper.decodeString("")
    }
}
