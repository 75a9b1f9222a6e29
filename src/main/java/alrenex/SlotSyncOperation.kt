/*
 * Syncs one save slot for a profile guid under a chosen conflict resolution. With keep-remote the
 * local data is dropped. Otherwise the local slot is loaded and persisted, then it is either
 * uploaded or deleted remotely, depending on needsSync. Every outcome goes through buildResponse,
 * which maps the status to a failure type, logs a conflict to telemetry and wraps the result.
 */
package alrenex

import android.content.Context
import app.zenvadex.ZenvaDexRepository
import app.zenvadex.SlotDbConstants
import app.zenvadex.SlotTuple
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.unity3d.player.UnityPlayerActivity
import app.alrenex.client.ZenvaDexClientImpl as CloudSaveClient
import app.alrenex.ZenvaDexResult
import app.alrenex.ResolveResult
import app.alrenex.SyncStatus

class SlotSyncOperation(
    guid: String,
    slotId: String,
    userAgent: UserAgent,
    private val context: Context,
    database: ZenvaDexRepository,
    val conflictResolution: ConflictResolution,
    val telemetry: CloudSaveClient,
    val ownerId: String
) : ZenvaDexOperation(guid, slotId, userAgent, database) {

    companion object {
        private val TAG = UnityPlayerActivity.adjustValue("00163202020E1201010F06083E21110217131A19020F3C04140A1E18152E0E00070B0C111A")
    }

    override fun buildResponse(responseSlotId: String?, lastSnapshotId: String?, snapshotId: String?, resolutionError: String?, status: SyncStatus, slotData: SlotTuple?): ZenvaDexResult {
        // The failure type is derived from the status, the response slot id, this guid and the
        // profile current in userAgent. lastSnapshotId reaches only telemetry, and snapshotId
        // becomes the result's snapshot.
        val copy = ZenvaDexDefaults.helper.resolveFailureType(status, responseSlotId, guid, userAgent.getCurrentProfileGuid())
        telemetry.logConflict(conflictResolution, responseSlotId, lastSnapshotId, copy.name)
        return ResolveResult(copy, snapshotId)
    }

    suspend fun resolveRemote(lastSnapshotId: String?): ResolveResult {
        // Telemetry is logged inside buildResponse before the helper syncs the guid.
        val result = buildResponse(slotId, lastSnapshotId, status = SyncStatus.SUCCESS) as ResolveResult
        ZenvaDexDefaults.helper.syncSlot(guid, database)
        return result
    }

    suspend fun loadSlot(): Slot? {
        // Lookup by code 2 comes first, and the fallback searches the default state order. Null is
        // returned only when both miss.
        var slotById = database.findSlot(guid, slotId, 2)
        if (slotById == null) {
            // Fall back to a slot in any of the lookup states
            slotById = database.findSlotInStates(guid, slotId, SlotDbConstants.slotCodes.defaultSlotOrder())
            if (slotById == null) return null
        }
        // A new Slot is built from the stored content alone, with this operation's ownerId.
        return Slot(guid, slotId, slotById.content, 3, null, ownerId, null)
    }

    suspend fun syncSlot(): ZenvaDexResult {
        // The local entry is deleted first, so the snapshot id is read from a code-0 record after
        // that delete.
        if (ConflictResolution.KEEP_REMOTE == conflictResolution) {
            database.deleteGuid(guid, slotId)
            return resolveRemote(database.findSlot(guid, slotId, 0)?.lastSnapshotId)
        }
        val loadedSlot = loadSlot()
        if (loadedSlot == null) {
            return resolveRemote(null)
        }
        // When online, the slot is persisted with false and work continues. When offline, it is
        // persisted with true and a success result returns at once.
        if (!ZenvaDexDefaults.helper.isOffline(context)) {
            persistSlot(loadedSlot, false)
        } else {
            persistSlot(loadedSlot, true)
            return resolveRemote(loadedSlot.lastSnapshotId)
        }
        // A slot not needing sync is uploaded. Otherwise a remote delete runs, reusing the slot's
        // request id or a new one.
        if (!loadedSlot.needsSync()) {
            val pushResult = uploadSlot(TAG, loadedSlot, telemetry) as ResolveResult
            ZenvaDexDefaults.helper.syncSlot(guid, database)
            return pushResult
        }
        Log.debug(TAG, UnityPlayerActivity.adjustValue("0A1F040F094117001C0A1903064E050209171A154D07011347091D0D1101411C04140A1E18154D020F120245") + guid + ", " + slotId + ", " + ownerId)
        val list = DeleteSlotOperation(guid, slotId, userAgent, context, database, telemetry, loadedSlot.requestUuid ?: ZenvaDexDefaults.helper.generateUuid()).handleOnlineDelete(TAG, loadedSlot)
        Log.debug(TAG, UnityPlayerActivity.adjustValue("1E020817070E1216271E1C02000A411500011B1C1941") + guid + ", " + slotId + ", " + ownerId + ", " + list.status)
        return buildResponse(slotId, null, null, list.errorMessage, status = list.status)
    }

}
