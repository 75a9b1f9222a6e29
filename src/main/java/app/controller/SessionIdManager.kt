package app.controller

import android.content.Context
import java.util.UUID

/**
 * The current game session: its id, when gameplay started (startTime, 0 while stopped), the time
 * played before that (accumulatedMillis), and the buffer that keeps gameplay events when enabled.
 * The id is made when first read, and again after it was cleared for a new player.
 */
class SessionIdManager(context: Context) {
    class Session {
        @JvmField var sessionId: String? = null
        @JvmField var lastActivityTime: Long = 0L
    }

    class EventBuffer(@JvmField val context: Context) {
        @JvmField var enabled: Boolean = false
    }

    @JvmField val session = Session()
    @JvmField val idStore = EventBuffer(context)
    @JvmField var startTime: Long = 0L
    @JvmField var accumulatedMillis: Long = 0L

    @Synchronized
    fun getSessionId(): String? {
        if (session.sessionId == null) session.sessionId = UUID.randomUUID().toString()
        return session.sessionId
    }

    fun getElapsedMillis(): Long =
        accumulatedMillis + if (startTime > 0L) System.currentTimeMillis() - startTime else 0L
}
