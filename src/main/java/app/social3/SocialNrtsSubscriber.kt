/*
 * Manages a player's NRTS subscription. It opens one event flow per social topic, filters incoming
 * events through a per-topic deduplicator, and hands the rest to SocialNrtsEventHandler. While
 * ECHO_ENABLED is set, subscribe instead registers this object as the download manager's listener
 * and starts a self-rescheduling echo on the main handler every 30 seconds. The subscribed,
 * collecting and responses state is written from a Default-dispatcher coroutine and read by the
 * main-thread echo.
 */
package app.social3

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainHandler
import app.download.AgentProvider
import app.download.DownloadManager
import app.download.FlowRequestManager
import app.download.JsonWrapper
import nrts.NrtsAgent
import nrts.NrtsEvent
import nrts.NrtsEventListener
import nrts.NrtsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import kotlin.random.Random

// Subscribes to NRTS social topics and keeps a periodic sdk-echo running
class SocialNrtsSubscriber(
    val userAgent: UserAgent,
    val eventHandler: SocialNrtsEventHandler,
) : NrtsEventListener {

    var collecting = false
    var subscribed = false
    var subscriptionJob: Job? = null
    var eventsJob: Job? = null

    // list of topic name strings
    val topics: ArrayList<String> = ArrayList<String>(SocialTopic.values().size).also { list ->
        for (topic in SocialTopic.values()) {
            // Holds every SocialTopic's topicName in enum order, including the echo topic that
            // subscribe skips.
            list.add(topic.topicName)
        }
    }

    val responses = mutableMapOf<String, Flow<NrtsEvent>?>()

    // event deduplicator
    val eventFilter = TopicEventDeduplicator()

    // echo runnable that re-posts itself
    val echoRunnable = Runnable { sendEcho(this) }

    // Collects the event flow of every subscribed topic
    suspend fun listenToEvents() = TopicFlowCollector(this).collectResponses()

    fun subscribe(source: String) {
        if (ECHO_ENABLED) {
            val platform = NetflixPlatformProvider.netflixPlatform
            // Casting null to the non-null NrtsAgent throws, so the platform must exist and have
            // an NrtsAgent registered before subscribe runs.
            val nrtsAgent = platform?.agentRegistry?.getAgent(NrtsAgent::class.java) as NrtsAgent
            val flowMgr = nrtsAgent as FlowRequestManager
            val downloader = flowMgr.cacheLazy.value as DownloadManager
            downloader.listener = this
            // post echo after 30s delay
            MainHandler.handler.removeCallbacks(echoRunnable)
            MainHandler.handler.postDelayed(echoRunnable, 30_000L)
            return
        }
        CoroutineScope(Dispatchers.Default).launch {
            // Once subscribed is true, every later call returns here, whatever its source.
            if (subscribed) {
                Log.debug("nf_socialSubscriptionHandler", "already subscribed to Topics, skip source: $source")
                return@launch
            }
            Log.debug("nf_socialSubscriptionHandler", "subscribe to Topics source: $source")
            subscriptionJob?.cancel()
            subscriptionJob = null
            val nrtsAgent = NetflixPlatformProvider.netflixPlatform
                ?.agentRegistry?.getAgent(NrtsAgent::class.java) as NrtsAgent
            val playerId = userAgent.currentPlayerId
            if (playerId != null) {
                // open a flow for every topic except the echo topic
                topics.forEach { it: String ->
                    if (!it.equals("ngp-sdk-echo")) {
                        val json = JSONObject()
                        json.put("ucid", playerId)
                        val wrapper = JsonWrapper(json)
                        val request = NrtsRequest(it, wrapper)
                        val eventFlow = (nrtsAgent as FlowRequestManager).openFlow(request)
                        responses.put(it, eventFlow as Flow<NrtsEvent>)
                    }
                }
                // update dedup state with topics
                eventFilter.registerTypes(topics)
            }
            // This is set even when currentPlayerId was null and no flows were opened, so later
            // calls return early at the check above.
            subscribed = true
            // start collecting only once
            if (!collecting) {
                collecting = true
                val flowMgr = nrtsAgent as FlowRequestManager
                val downloader = flowMgr.cacheLazy.value as DownloadManager
                // This collect suspends the launched coroutine until requestFlowView completes,
                // and SubscriptionEventCollector handles each emission.
                downloader.requestFlowView.collect(SubscriptionEventCollector(this@SocialNrtsSubscriber))
            }
        }
    }

    // called for each incoming NRTS event
    override fun dispatchEvent(event: NrtsEvent) {
        val t: String = event.envelope().topic
        // The topic from the event envelope keys the deduplicator, and only events it does not
        // flag reach the handler.
        if (!eventFilter.isDuplicate(t, event)) {
            eventHandler.handleEvent(t, event)
        }
    }

    companion object {
        /**
         * As a compile-time constant, it decides which branch of subscribe runs and whether
         * sendEcho checks the subscription state.
         */
        const val ECHO_ENABLED = true
        const val MESSAGE_CATEGORY = "ngpMsg"

        // Events reach the listener only while the echo mode is on
        fun isAvailable() = ECHO_ENABLED

        // The subscriber that the channel's socket names when it signs in, and that its answer names back
        fun subscriberId() = MESSAGE_CATEGORY

        // Sends an sdk-echo message while connected, then re-schedules itself
        fun sendEcho(subscriber: SocialNrtsSubscriber) {
            val platform = NetflixPlatformProvider.netflixPlatform
            val nrtsAgent = platform?.agentRegistry?.getAgent(NrtsAgent::class.java) as NrtsAgent
            val flowMgr = nrtsAgent as FlowRequestManager
            val downloader = flowMgr.cacheLazy.value as DownloadManager
            // When disconnected, nothing is built or sent, but the runnable is still re-posted at
            // the end, so polling continues every 30 seconds.
            if (downloader.registry.isConnected) {
                if (!ECHO_ENABLED) {
                    if (!subscriber.subscribed) {
                        MainHandler.handler.postDelayed(subscriber.echoRunnable, 30_000L)
                        // Returning right after its own post skips the re-post at the end, so only
                        // one future run is queued.
                        return
                    }
                    if (subscriber.responses["ngp-sdk-echo"] == null) {
                        MainHandler.handler.postDelayed(subscriber.echoRunnable, 30_000L)
                        return
                    }
                }
                // build the echo JSON
                val json = JSONObject()
                try {
                    json.putOpt("category", MESSAGE_CATEGORY)
                    json.putOpt("type", "sdk-echo")
                    // nextInt excludes its upper bound, so ids range from 20001 to Int.MAX_VALUE
                    // minus one.
                    json.putOpt("msgId", Random.nextInt(20001, Int.MAX_VALUE).toString())
                    val inner = JSONObject()
                    inner.putOpt("fieldOne", System.currentTimeMillis())
                    // putOpt skips null values, so with no current player id the payload carries
                    // only fieldOne, the send time in milliseconds.
                    inner.putOpt("fieldTwo", subscriber.userAgent.currentPlayerId)
                    json.putOpt("payload", inner)
                } catch (e: JSONException) {
                    // If this fails, the partly built object is still serialized and passed on
                    // below.
                    Log.debug("nf_socialSubscriptionHandler", "buildEchoMsg: $e")
                }
                val str = json.toString()
                Log.debug("nf_socialSubscriptionHandler", "sending sdk-echo")
                val registry = (flowMgr.cacheLazy.value as DownloadManager).registry
                // The connection state is read again just before the string is handed to the
                // client's checkPermission.
                if (registry.isConnected) {
                    (registry.client as AgentProvider).checkPermission(str)
                }
            }
            // re-post echo runnable
            MainHandler.handler.postDelayed(subscriber.echoRunnable, 30_000L)
        }
    }
}
