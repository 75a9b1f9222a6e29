package nrts

/** The channel ended the subscription to the event's topic. */
data class NrtsUnsubscribe(val envelope: NrtsEnvelope) : NrtsEvent {
    override fun envelope(): NrtsEnvelope = envelope
}
