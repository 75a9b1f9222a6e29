package nrts

import app.download.JsonWrapper

/**
 * Something the real-time channel delivered for a subscribed topic.
 */
interface NrtsEvent {
    fun envelope(): NrtsEnvelope
}

/**
 * The routing part of an event: the topic it was published on.
 */
data class NrtsEnvelope(val topic: String)

/**
 * An event that carries a JSON payload of a given type, stamped by the sender.
 */
data class NrtsDataEvent(
    val envelope: NrtsEnvelope,
    val type: String,
    val timestamp: Long,
    val payload: JsonWrapper,
) : NrtsEvent {
    override fun envelope(): NrtsEnvelope = envelope
}

/**
 * Receives each event that no topic flow took.
 */
interface NrtsEventListener {
    fun dispatchEvent(event: NrtsEvent)
}

/**
 * A subscription to [topicName], sent with its JSON parameters.
 */
data class NrtsRequest(val topicName: String, val params: JsonWrapper)
