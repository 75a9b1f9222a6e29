/*
 * Deletes a save slot for a caller, first in the local repository and then, when the device is
 * online, on the remote service through ZenvaDexFetcher. processRequest is the entry point: it
 * builds a Slot from the last snapshot id and runs applyDeletion on both paths. Only the online
 * path goes on to handleOnlineDelete, which passes the fetcher's SaveResult to resolveConflict.
 * Every outcome ends in buildResult, which adjusts the status, logs the write to the client and
 * wraps any SlotTuple comparison into a Conflict.
 */
package alrenex

import android.content.Context
import app.zenvadex.ZenvaDexRepository
import app.zenvadex.SlotTuple
import app.alrenex.DeleteResult
import app.alrenex.SyncStatus
import zenvadex.ZenvaDexFetcher
import zenvadex.SaveResult
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexClient
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot

/**
 * callerGuid and reqSlotId key every repository call made here, while reqUuid is used only in
 * logging and in the Slot that processRequest creates.
 */
class DeleteSlotOperation(val callerGuid: String, val reqSlotId: String, val userAgent: UserAgent, val applicationContext: Context, val databaseManager: ZenvaDexRepository, val zenvaDexCl: ZenvaDexClient, val reqUuid: String) {

    suspend fun resolveConflict(existingSlot: Slot, saveResult: SaveResult): DeleteResult {
        val helper = ZenvaDexDefaults.helper
        // This is computed before any branch changes the repository, so each branch sees whether a
        // record existed when the result arrived.
        val hasLocalRecord = databaseManager.findGuid(callerGuid, saveResult.slotId, saveResult.reqUuid) != null
        // A success status returns here directly, so the syncSlot call in the trailing also block
        // does not run.
        if (helper.isSuccess(saveResult.status)) {
            return buildResult(saveResult.status, saveResult.slotId)
        }
        return when (saveResult.status.ordinal) {
            0 -> {
                // For ordinal 0 the local guid is removed and the slot reset, and the result is
                // always OK, whatever the original status was.
                databaseManager.deleteGuid(callerGuid, reqSlotId)
                databaseManager.resetSlot(callerGuid, reqSlotId)
                buildResult(SyncStatus.OK, saveResult.slotId)
            }
            // Respuesta con conflicto cuando existe un registro local
            1 -> {
                val devGuid = saveResult.reqUuid
                // The record built from the SaveResult is saved whether or not a local record
                // exists.
                val errorSlot = helper.slotFromRecord(callerGuid, saveResult)
                databaseManager.saveSlot(errorSlot)
                if (hasLocalRecord) {
                    databaseManager.updateSlotFields(callerGuid, reqSlotId, devGuid)
                    val conflictRecord = helper.cloneSlot(callerGuid, existingSlot)
                    databaseManager.saveSlot(conflictRecord)
                    // The pair is loaded after both saves, so it reads the rows just written.
                    val currentComparison = helper.loadSlotPair(callerGuid, reqSlotId, databaseManager)
                    buildResult(saveResult.status, reqSlotId, currentComparison)
                } else {
                    // Without a local record, a conflict is reported as SLOT_NOT_FOUND and carries
                    // no comparison.
                    buildResult(SyncStatus.SLOT_NOT_FOUND, saveResult.slotId)
                }
            }
            3, 12 -> {
                if (hasLocalRecord) {
                    val devGuid = saveResult.reqUuid
                    databaseManager.updateSlotFields(callerGuid, reqSlotId, devGuid)
                }
                // Ordinals 3 and 12 reset the slot even when no local record existed, and they
                // pass the remote lastModified value through.
                databaseManager.resetSlot(callerGuid, reqSlotId)
                buildResult(saveResult.status, saveResult.slotId, lastModifiedAt = saveResult.lastModified)
            }
            else -> {
                if (hasLocalRecord) {
                    val devGuid = saveResult.reqUuid
                    databaseManager.updateSlotFields(callerGuid, reqSlotId, devGuid)
                }
                buildResult(saveResult.status, reqSlotId)
            }
        }.also {
            // This runs after every non-success branch, after its result has been built.
            helper.syncSlot(callerGuid, databaseManager)
        }
    }

    suspend fun handleOnlineDelete(tag: String, slot: Slot): DeleteResult {
        // This is read after applyDeletion has already deleted the local guid.
        val currentGuid = databaseManager.findLastSnapshotId(callerGuid, reqSlotId)
        Log.debug(tag, "handleOnlineDeleteRequest $callerGuid, ${slot.slotId}, $reqUuid, $currentGuid")
        // If slot.requestUuid is null, the !! operator throws NullPointerException before the
        // fetch starts.
        val result = ZenvaDexFetcher(reqSlotId, currentGuid, slot.requestUuid!!, userAgent, slot.profileGuid, zenvaDexCl).execute()
        return resolveConflict(slot, result)
    }

    suspend fun applyDeletion(slot: Slot, isOffline: Boolean) {
        databaseManager.deleteGuid(callerGuid, reqSlotId)
        // State 1 is set only when offline and before saving, so the stored slot carries it; the
        // online path saves the state that createSlot produced.
        if (isOffline) slot.state = 1
        databaseManager.saveSlot(slot)
    }

    fun buildResult(status: SyncStatus, errorMessage: String?, currentComparison: SlotTuple? = null, lastModifiedAt: String? = null): DeleteResult = ZenvaDexDefaults.helper.run {
        // The status is first passed through resolveFailureType with the current profile guid, and
        // that adjusted name is what gets logged and returned.
        val adjusted = resolveFailureType(status, errorMessage, callerGuid, userAgent.currentProfileGuid).also {
            // The remote lastSnapshotId is logged only when a comparison is given; otherwise null
            // is passed.
            zenvaDexCl.logWrite(CloudSaveWriteType.deleteSlot, reqSlotId, currentComparison?.remote?.lastSnapshotId, it.name)
        }
        when (currentComparison) {
            null -> {
                Log.debug("nf_zenvadex_OperationDeleteSlot", "sendResponse: $callerGuid, $reqSlotId, $reqUuid, ${adjusted.name}")
                // lastModifiedAt is passed as the errorMessage argument.
                DeleteResult(adjusted, errorMessage = lastModifiedAt)
            }

            // Conflicto, se proporciona la información en la copia conflictiva
            else -> {
                logSlotState("nf_zenvadex_OperationDeleteSlot", callerGuid, reqSlotId, reqUuid, adjusted, currentComparison)
                val conflict: Conflict = toConflict(currentComparison)
                DeleteResult(adjusted, conflict, lastModifiedAt)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        suspend fun processRequest(operation: DeleteSlotOperation): DeleteResult {
            val helper = ZenvaDexDefaults.helper
            // This is read before the local deletion, so the Slot is built from the pre-deletion
            // snapshot id.
            val currentGuid = operation.databaseManager.findLastSnapshotId(operation.callerGuid, operation.reqSlotId)
            val slot = helper.createSlot(operation.callerGuid, operation.reqSlotId, operation.reqUuid, null, null, currentGuid)
            val isOffline = helper.isOffline(operation.applicationContext)
            return if (!isOffline) {
                // En línea primero eliminamos en local
                operation.applyDeletion(slot, isOffline)
                // Continuamos con el proceso en línea
                operation.handleOnlineDelete("nf_zenvadex_OperationDeleteSlot", slot)
            } else {
                // En local marcamos como borrado y enviamos un ok.
                operation.applyDeletion(slot, isOffline)
                // The offline path never calls the client's fetch and reports OK right away, then
                // syncs the slot.
                operation.buildResult(SyncStatus.OK, operation.reqSlotId).also {
                    helper.syncSlot(operation.callerGuid, operation.databaseManager)
                }
            }
        }
    }
}
