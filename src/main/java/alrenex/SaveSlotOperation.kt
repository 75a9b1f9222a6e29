/*
 * Turns the outcome of a slot save into a WriteResult. The base class's execute calls
 * buildResponse with the server's slot id, snapshot id, request uuid and status. This override
 * resolves the final status from that status, the response slot id, the caller guid and the
 * current profile guid, and logs the write. It then returns a plain result or, when slotData is
 * present, logs the slot state and attaches a conflict built from it.
 */
package alrenex

import android.content.Context
import app.zenvadex.ZenvaDexRepository
import app.zenvadex.SlotTuple
import app.alrenex.ZenvaDexResult
import app.alrenex.SyncStatus
import app.alrenex.WriteResult
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexClient
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

class SaveSlotOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    val appContext: Context,
    databaseManager: ZenvaDexRepository,
    val content: String,
    val zenvaDex: ZenvaDexClient,
    val uuid: String,
    val allowOverwrite: Boolean
) : ZenvaDexOperation(callerGuid, reqSlotId, userAgent, databaseManager) {

    companion object {
        private const val TAG = "nf_zenvadex_OperationSaveSlot"
    }

    override fun buildResponse(
        responseSlotId: String?,
        lastSnapshotId: String?,
        lastModified: String?,
        requestUuid: String?,
        status: SyncStatus,
        slotData: SlotTuple?
    ): ZenvaDexResult {
        val resultStatus = ZenvaDexDefaults.resolveFailureType(status, responseSlotId, guid, userAgent.currentProfileGuid)
        // Logged before the null check, so every response records the write under the resolved
        // status, not the raw one.
        zenvaDex.logWrite(CloudSaveWriteType.saveSlot, slotId, lastSnapshotId, resultStatus.name)

        if (slotData == null) {
            val msg = guid + ", " +
                responseSlotId + ", " +
                requestUuid + ", " +
                resultStatus.name + ", "
            Log.debug(TAG, "sendResponse: $msg")
            // With no slot data there is nothing to compare, so the conflict is null.
            return WriteResult(resultStatus, null, lastModified)
        }

        ZenvaDexDefaults.logSlotState(
            TAG,
            guid, slotId, requestUuid, resultStatus, slotData
        )
        val conflict = ZenvaDexDefaults.toConflict(slotData)
        return WriteResult(resultStatus, conflict, lastModified)
    }
}
