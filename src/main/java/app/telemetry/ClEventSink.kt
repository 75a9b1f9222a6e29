package app.telemetry

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * Hands a client's events to the client logger.
 */
open class ClEventSink {
    fun logEvent(event: DiscreteEvent) {
        Logger.logEvent(event)
    }
}

typealias CacheConfig = ClEventSink
