package app.session

import app.agent.ErrorCode
import app.agent.SessionTracker
import app.agent.SocketListener
import app.download.AgentProvider
import app.download.DownloadManager
import app.download.RequestConfig
import app.model.ReconcileTask
import logging.BaseCompanion
import nrts.NrtsDataEvent
import nrts.NrtsEnvelope
import org.json.JSONObject
import session.PendingBatch
import session.PendingRequest
import session.SessionHost

/**
 * The real-time channel's subscriptions: each waits in [queue] and goes out when the channel is
 * connected; an answer on a batch tells [listener] which took, and any other message is an event
 * for a subscribed topic.
 */
class SessionController(val client: AgentProvider, val config: RequestConfig, val listener: DownloadManager) : SessionHost, SocketListener {
    @Volatile
    var connected = false

    val isConnected: Boolean get() = connected

    val queue = PendingQueue { message -> client.checkPermission(message.toString()) }

    fun cancelRequests(subscription: Any) = synchronized(queue) {
        queue.entries.removeAll { it.target == subscription }
    }

    fun findRequest(label: String): PendingRequest? = synchronized(queue) { queue.entries.firstOrNull { it.label == label } }

    /** Sends the requests that no answer labelled yet, as one batch. */
    fun flushQueue() = synchronized(queue) {
        val waiting = queue.entries.filter { it.label == null }
        if (waiting.isEmpty()) return@synchronized
        val batch = PendingBatch(queue.nextId.getAndIncrement().toString(), waiting)
        queue.pending[batch.id] = batch
        val request = RequestFactory.createRequest("", false)
        request.prepare()
        queue.onDispatch(request.build(ReadSlotOperation.defaultType(), batch.operation))
    }

    override fun onEvent(state: SessionTracker) {
        connected = state.state == ErrorCode.CONNECTED
        if (connected) flushQueue()
        listener.emitStatus(connected)
    }

    override fun onClose() {
        connected = false
        listener.emitStatus(false)
    }

    override fun handles(message: String) {
        val json = runCatching { JSONObject(message) }.getOrNull() ?: return
        val batchId = json.optString("key")
        if (batchId.isNotEmpty() && queue.pending.containsKey(batchId)) {
            ReconcileTask(this, message).execute()
        } else {
            val payload = json.optJSONObject("payload") ?: JSONObject()
            listener.dispatch(NrtsDataEvent(NrtsEnvelope(json.optString("topic")), json.optString("type"), json.optLong("timestamp"), app.download.JsonWrapper(payload)))
        }
    }

    // The channel stays up while it holds subscriptions.
    override fun shouldStayConnected(): Boolean = synchronized(queue) { queue.entries.isNotEmpty() }

    companion object {
        val logger = BaseCompanion("nf_nrts_session")
    }
}
