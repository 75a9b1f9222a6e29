package app.alrenex.client

import app.controller.GameSessionPlugin
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType

/**
 * The cloud save requests' client logging, tied to the current gameplay session.
 */
interface ZenvaDexClient {
    fun sessionId(): String?
}

open class ZenvaDexClientImpl(private val gameSession: GameSessionPlugin) : ZenvaDexClient {
    override fun sessionId(): String? = gameSession.getCurrentSessionId()

    fun sessionContext(): String? = sessionId()

    val logContext: String?
        get() = sessionId()

    /** status is the outcome's name; a write that met no error is logged as "OK". */
    fun logWrite(type: CloudSaveWriteType, slotId: String?, lastSnapshotId: String?, status: String? = null, size: Double? = null) {
        Logger.logEvent(
            CloudSaveWriteRequest(lastSnapshotId, null, status ?: "OK", size, CloudSaveRequestStatus.sent, type, slotId, sessionId())
        )
    }

    fun logRead(type: CloudSaveReadType, slotId: String? = null, lastSnapshotId: String? = null, status: String? = null) {
        Logger.logEvent(CloudSaveReadRequest(lastSnapshotId, status ?: "OK", CloudSaveRequestStatus.sent, type, slotId, sessionId()))
    }
}
