package app.social3

class TopicFlowCollector(private val subscriber: SocialNrtsSubscriber) {
    // Collects the event flow of each topic in turn
    suspend fun collectResponses() {
        // collect suspends until a flow ends, so a flow that never ends holds back later topics;
        // null flows are skipped.
        for ((topicName, response) in subscriber.responses) {
            response?.collect(TopicEventCollector(subscriber, topicName))
        }
    }
}
