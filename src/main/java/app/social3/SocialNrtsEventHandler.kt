/*
 * Turns raw Nrts events into relationship and presence updates. handleEvent drops everything until
 * initialized is true, and it skips echo topics and non-data events. It then pulls both player ids
 * from the JSON payload, picks a SocialTopic from the channel topic and passes the event to a
 * per-topic handler. Each handler that acts launches a coroutine that writes to nrtsService, and
 * it falls back to refreshing lists on socialAgent when that write yields null.
 */
package app.social3

import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nrts.NrtsDataEvent
import nrts.NrtsEvent
import playerdb.SocialRepository

/**
 * Handles incoming Nrts social events. Relationship and presence changes go to the
 * repository when one is set; otherwise the social agent is asked to refresh.
 */
class SocialNrtsEventHandler : SocialNrtsEventListener {
    /**
     * Must be set true by whoever wires this handler; until then every event is logged as an error
     * and dropped.
     */
    var initialized = false
    /**
     * When set, relationship and presence changes are written here and socialAgent is not asked to
     * refresh, unless the call returns null.
     */
    var nrtsService: SocialRepository? = null

    var socialAgent: SocialBaseAdapter? = null

    override fun handleEvent(topic: String, event: NrtsEvent)  {
        if (!initialized) {
            Log.error(
                "nf_SocialNrtsEventHandlerImpl",
                "Not initialized,"+ topic +", "+ event
            )
            return
        }
        if (topic.contains("ngp-sdk-echo")) return
        // Events that are not an NrtsDataEvent are ignored without logging.
        val topicData = event as? NrtsDataEvent
        if (topicData != null) {
            val payloadJson = topicData.payload.json
            // Falls back to the channel topic; the SocialTopic lookup below matches the channel
            // topic, not this value.
            val dataTopic = payloadJson.optString("targetTopic", topic)
            val targetPlayerId = payloadJson.optString("targetPlayerId")
            val playerId = payloadJson.optString("playerId")
            // Defaults to the current time when the payload has no updatedAt.
            val updatedAt = payloadJson.optLong("updatedAt", System.currentTimeMillis())

            // events without both player ids are ignored
            val eventData =
                if (targetPlayerId.isNotEmpty() && playerId.isNotEmpty()) {
                    // Example: a playerId of "a" with an empty targetPlayerId gives null here, so
                    // nothing below runs.
                    NrtsEventData(
                        targetTopic = dataTopic,
                        targetPlayerId = targetPlayerId,
                        playerId = playerId,
                        updatedAt = updatedAt
                    )
                } else {
                    null
                }
            if (eventData != null) {
                // Picks the first enum constant, in declaration order, whose topicName occurs
                // anywhere in the topic; with no match, socialEvent is null and the else branch
                // logs a warning.
                val socialEvent = SocialTopic.values().firstOrNull { topic.contains(it.topicName) }
                when (socialEvent) {
                    SocialTopic.PRESENCE -> handlePresenceEvent(topicData, eventData)

                    SocialTopic.INVITE_RECEIVED -> handleInviteReceivedEvent(SocialTopic.INVITE_RECEIVED, eventData)
                    SocialTopic.INVITE_ACCEPTED -> handleInviteAcceptedEvent(SocialTopic.INVITE_ACCEPTED, eventData)
                    SocialTopic.INVITE_WITHDRAWN -> handleInviteWithdrawnEvent(eventData)
                    SocialTopic.FRIENDSHIP_REMOVED -> handleFriendshipRemovedEvent(eventData)
                    SocialTopic.BLOCKED -> handleBlockedEvent(SocialTopic.BLOCKED, eventData)
                    SocialTopic.UNBLOCKED -> handleUnblockedEvent(eventData)

                    else -> {
                        Log.warn("nf_SocialNrtsEventHandlerImpl", "Unhandled topic: "+ socialEvent+", "+ eventData)
                    }


                }
            }
        }

    }

    private fun handleBlockedEvent(socialEvent: SocialTopic, eventData: NrtsEventData) {
        Log.debug("nf_SocialNrtsEventHandlerImpl", "handleBlockedEvent: socialEvent: " + socialEvent + ", eventData: " + eventData)
        // Each event launches its own coroutine on Dispatchers.Default, so handleEvent returns at
        // once and updates from events that arrive close together may finish in any order.
        CoroutineScope(Dispatchers.Default).launch {
            // The agent refresh runs when nrtsService is null or updateRelationship returns null;
            // the stored type comes from toFriendStatus, which here is BLOCKED.
            nrtsService?.updateRelationship(eventData.targetPlayerId, eventData.playerId, socialEvent.toFriendStatus()) ?: socialAgent?.refreshConnectedFriends()
        }
    }

    private fun handleUnblockedEvent(eventData: NrtsEventData) {
        Log.debug("nf_SocialNrtsEventHandlerImpl", "todo handleUnblockedEvent: "+eventData)
        // unblocking not processed yet
    }

    private fun handleInviteWithdrawnEvent(eventData: NrtsEventData) {
        Log.debug("nf_SocialNrtsEventHandlerImpl", "todo handleInviteWithdrawnEvent: "+eventData)
        // invite withdrawn not processed yet

    }

    private fun handleInviteAcceptedEvent(
        socialEvent: SocialTopic,
        eventData: NrtsEventData
    ) {
        Log.debug("nf_SocialNrtsEventHandlerImpl", "handleInviteAcceptedEvent: socialEvent: " + socialEvent + ", eventData: " + eventData)

        CoroutineScope(Dispatchers.Default).launch {
            // repository to handle
            nrtsService?.updateRelationship(eventData.targetPlayerId, eventData.playerId, socialEvent.toFriendStatus())
                // no repository, send through the agent
                ?: socialAgent?.refreshConnectedFriends()
        }
    }

    private fun handleInviteReceivedEvent(
        socialEvent: SocialTopic,
        eventData: NrtsEventData
    ) {
        Log.debug(
            "nf_SocialNrtsEventHandlerImpl",
            "handleInviteReceivedEvent: socialEvent: " + socialEvent + ", eventData: " + eventData
        )

        // Unlike the other fallbacks, this one refreshes incoming invites rather than connected
        // friends; INVITE_RECEIVED maps to INCOMING_INVITE.
        CoroutineScope(Dispatchers.Default).launch {
            nrtsService?.updateRelationship(
                eventData.targetPlayerId,
                eventData.playerId,
                socialEvent.toFriendStatus()
            )?: socialAgent?.refreshIncomingInvites()
        }
    }
    private fun handleFriendshipRemovedEvent(eventData: NrtsEventData) {
        Log.debug("nf_SocialNrtsEventHandlerImpl", "todo handleFriendshipRemovedEvent: "+eventData)

    }

    private fun handlePresenceEvent(topicData: NrtsDataEvent, eventData: NrtsEventData) {
        Log.debug("nf_SocialNrtsEventHandlerImpl", "handlePresenceEvent: topicData: $topicData, eventData: $eventData")
        var presenceState = PresenceStatus.OFFLINE
        val payloadJson = topicData.payload.json

        // Only the exact string ONLINE counts; a missing key, a lowercase value or any other state
        // stays OFFLINE.
        if (payloadJson.optString("presenceState") == "ONLINE") {
            presenceState = PresenceStatus.ONLINE
        }

        CoroutineScope(Dispatchers.Default).launch {
            nrtsService?.updatePresence(
                eventData.targetPlayerId,
                eventData.playerId, presenceState,
                eventData.updatedAt
            )
                ?: socialAgent?.refreshConnectedFriends()
        }
    }

}
