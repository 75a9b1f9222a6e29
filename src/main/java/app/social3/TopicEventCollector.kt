/*
 * Collects one topic's NRTS events and hands each to the subscriber's eventHandler, unless the
 * subscriber's eventFilter reports it as a repeat of that topic's previous event.
 */
package app.social3

import nrts.NrtsEvent
import kotlinx.coroutines.flow.FlowCollector

class TopicEventCollector(
    private val subscriber: SocialNrtsSubscriber,
    private val topicName: String
) : FlowCollector<NrtsEvent>{
    override suspend fun emit(value: NrtsEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: NrtsEvent){
        // isDuplicate also stores the event as the topic's latest, so it must be called exactly
        // once per event.
        if(!subscriber.eventFilter.isDuplicate(topicName, event)){
            subscriber.eventHandler.handleEvent(topicName, event)
        }
    }
}
