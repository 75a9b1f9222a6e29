package app.social3

import nrts.NrtsEvent

/**
 * Handles the events of the social topics.
 */
interface SocialNrtsEventListener {
    fun handleEvent(topic: String, event: NrtsEvent)
}
