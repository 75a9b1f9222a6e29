package alrenex

import android.content.Context
import app.zenvadex.ZenvaDexRepository as ZenvaDexDatabaseManager
import app.alrenex.ListResult
import app.alrenex.SyncStatus
import zenvadex.SlotListResult
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexClient
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

internal class GetIdsOperation(
    val callerGuid: String,
    val userAgent: UserAgent,
    val applicationContext: Context,
    val databaseManager: ZenvaDexDatabaseManager,
    val zenvaDexCl: ZenvaDexClient,
    val reqUuid: String
) {
    /**
     * The response is built before syncSlot runs, so the returned ids and status never reflect
     * that sync.
     */
    suspend fun reconcileAndSend(): ListResult {
        val ids = getMissingIds()
        val result = sendResponse(SyncStatus.SUCCESS, ids)
        ZenvaDexHelper.syncSlot(callerGuid, databaseManager)
        return result
    }

    /**
     * Returns the distinct slot ids minus those whose stored slot needs a sync. Example: ids [a,
     * b, c] where only b needs a sync gives [a, c].
     */
    suspend fun getMissingIds(): List<String> {
        val list = getDistinctIds()
        // An empty payload list returns at once and skips the per-slot lookups.
        if (list.isEmpty()) {
            return list
        }
        val arr = ArrayList<String>()
        for (slotId in list) {
            val slot = databaseManager.findSlot(callerGuid, slotId, 1)
            if (slot != null && slot.needsSync()) {
                arr.add(slotId)
            }
        }
        return list - arr.toSet()
    }

    suspend fun getDistinctIds(): List<String> {
        // distinct() keeps the first occurrence of each id, in its original order.
        return databaseManager.listGuids(callerGuid).distinct()
    }

    fun sendResponse(status: SyncStatus, ids: List<String>): ListResult {
        var resolvedStatus = status
        var data = ids
        // The caller is no longer the active profile
        if (callerGuid != userAgent.currentProfileGuid) {
            resolvedStatus = SyncStatus.PROFILE_MISMATCH
            data = emptyList()
        }
        // reportedStatus is both logged and returned. It is SUCCESS whenever the incoming status succeeds
        // and the returned data is non-empty, and resolvedStatus otherwise.
        val reportedStatus = if (ZenvaDexHelper.isSuccess(status) && data.isNotEmpty()) SyncStatus.SUCCESS else resolvedStatus
        zenvaDexCl.logRead(CloudSaveReadType.getIds, null, null, reportedStatus.name)
        Log.debug("nf_zenvadex_OperationGetIds", "sendResponse: " + reqUuid + " status: " + reportedStatus.name + ", data: " + data)
        return ListResult(data, reportedStatus)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    internal suspend fun pruneStaleRemoteEntries(remoteSlots: SlotListResult) {
        if (!ZenvaDexHelper.isSuccess(remoteSlots.status)) {
            return
        }
        // Local ids minus the remote ids have their state-0 rows deleted by resetSlot. Example:
        // local [a, b, c] and remote [b] deletes those of a and c.
        val slotsToDelete = databaseManager.findSlotId(DEFAULT_FLAGS, callerGuid).toMutableList()
        for (slotId in remoteSlots.slots) {
            // remove() drops only the first matching entry, so a duplicated local id can survive.
            slotsToDelete.remove(slotId)
        }
        Log.debug("nf_zenvadex_OperationGetIds", "pruneStaleRemoteEntries " + reqUuid + " pruned remote dbSlots: " + slotsToDelete)
        for (slotId in slotsToDelete) {
            databaseManager.resetSlot(callerGuid, slotId)
        }
    }

}
