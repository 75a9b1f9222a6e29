/*
 * Drops repeated NRTS data events by remembering the last NrtsDataEvent seen for each topic and
 * comparing each new one against it by type, timestamp and payload.
 */
package app.social3

import nrts.NrtsDataEvent
import nrts.NrtsEvent

class TopicEventDeduplicator {

    // Last data event seen per topic, used to drop repeated events
    @JvmField
    val lastEventByTopic = LinkedHashMap<String, NrtsDataEvent?>()

    /**
     * Registered keys start at null, which isDuplicate treats the same as a missing key;
     * putIfAbsent leaves any stored event in place.
     */
    fun registerTypes(msgTypes: ArrayList<String>) {
        msgTypes.forEach { type ->
            lastEventByTopic.putIfAbsent(type, null)
        }
    }

    fun isDuplicate(topicName: String, nrtsEvent: NrtsEvent): Boolean {
        // Non-data events always pass and never replace the stored event.
        if (nrtsEvent !is NrtsDataEvent) return false

        val previousEvent = lastEventByTopic[topicName]

        if (previousEvent == null) {
            lastEventByTopic[topicName] = nrtsEvent
            return false
        }

        // Only the immediately previous event is compared. With A then A, the second A is a
        // duplicate, but with A, B, A the third A passes.
        val isDuplicate = previousEvent.type == nrtsEvent.type &&
                previousEvent.timestamp == nrtsEvent.timestamp &&
                previousEvent.payload == nrtsEvent.payload

        lastEventByTopic[topicName] = nrtsEvent

        return isDuplicate
    }
}
