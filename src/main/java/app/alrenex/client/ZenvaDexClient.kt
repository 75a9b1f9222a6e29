package app.alrenex.client

import app.controller.GameSessionPlugin
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.ConflictResolution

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

    /** A resolved conflict is logged as the write it makes: the local copy saved, or dropped. */
    fun logConflict(resolution: ConflictResolution, slotId: String?, lastSnapshotId: String? = null, status: String? = null) {
        val type = if (resolution == ConflictResolution.KEEP_LOCAL) CloudSaveWriteType.saveSlot else CloudSaveWriteType.deleteSlot
        logWrite(type, slotId, lastSnapshotId, status)
    }
}
