package com.netflix.cl

import com.netflix.cl.model.Data
import com.netflix.cl.model.Exclusive
import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.envelope.LoggingEnvelope
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import org.json.JSONArray
import org.json.JSONObject

/**
 * The client logger. It keeps the current contexts (one of each class) and the open sessions, and
 * queues each event as JSON with its id, time and the contexts of that moment. flush hands the
 * queue to the EventSender as one LoggingEnvelope; until a sender is set, events stay queued.
 * The one instance is the companion, reached as Logger, Logger.INSTANCE (Kotlin) and
 * Logger.INSTANCE (Java).
 */
open class Logger private constructor() {
    private var platform: Platform.PlatformImpl? = null
    private var eventSender: EventSender? = null
    private val contexts = LinkedHashMap<Class<*>, CLContext>()
    private val sessions = LinkedHashMap<Long, Session>()
    private var pending = ArrayList<JSONObject>()
    private var lastId = 0L

    @Synchronized
    fun start(platform: Platform.PlatformImpl) {
        this.platform = platform
    }

    /** True until start is called. */
    fun isDisabled(): Boolean = platform == null

    @Synchronized
    fun setEventSender(sender: EventSender) {
        eventSender = sender
    }

    /** Replaces the context of the same class, if one is set. */
    @Synchronized
    fun addContext(context: CLContext) {
        contexts[context.javaClass] = context
    }

    @Synchronized
    fun removeExclusiveContext(type: Class<out Exclusive>) {
        contexts.remove(type)
    }

    fun logEvent(event: DiscreteEvent): Long = queue(event)

    /** Logs the event and sends it at once, with all that is queued. */
    fun logPriorityEvent(event: DiscreteEvent, reason: String?): Long {
        val id = queue(event)
        flush()
        return id
    }

    /** Logs the session's start and returns its id, which endSession takes. */
    @Synchronized
    fun startSession(session: Session): Long {
        val id = queue(session)
        session.id = id
        sessions[id] = session
        return id
    }

    /** Logs the end of the open session with this id; an unknown id is ignored. */
    @Synchronized
    fun endSession(sessionId: Long) {
        sessions.remove(sessionId)?.let { queue(SessionEnded(it)) }
    }

    @Synchronized
    fun endAllSessions() {
        sessions.keys.toList().forEach { endSession(it) }
    }

    fun flush() {
        val sender: EventSender
        val events: List<JSONObject>
        synchronized(this) {
            sender = eventSender ?: return
            if (pending.isEmpty()) return
            events = pending
            pending = ArrayList()
        }
        sender.sendEnvelope(LoggingEnvelope(events))
    }

    @Synchronized
    private fun queue(event: Data): Long {
        val json = event.toJSONObject()
        json.put("id", ++lastId)
        json.put("timestamp", System.currentTimeMillis())
        json.put("context", JSONArray(contexts.values.map { it.toJSONObject() }))
        pending.add(json)
        return lastId
    }

    companion object INSTANCE : Logger()
}
