package alrenex

import android.content.Context
import zenvadex.SlotLoader
import app.alrenex.ReadResult
import app.alrenex.SyncStatus
import app.zenvadex.ZenvaDexRepository
import app.zenvadex.SlotTuple
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexClient
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity

// Loads the local and remote cloud save slots of a profile and slot id, decides the read status
// from both, reports it through the event logger and returns it as a ReadResult.
class ZenvaDexSync(
    val profileGuid: String,
    val slotId: String,
    val userAgent: UserAgent,
    val context: Context,
    val store: ZenvaDexRepository,
    val eventLogger: ZenvaDexClient,
    val requestUuid: String
) {

    suspend fun syncSlots(): ReadResult {
        val result = SlotLoader(slotId, userAgent, requestUuid, eventLogger).load()
        val helper = ZenvaDexDefaults.helper
        // A failed fetch still changes the store. A record with data saves the slot built from it;
        // without data, the profile's state-0 rows for this slot are deleted.
        if (!helper.isSuccess(result.status)) {
            if (result.data != null) {
                store.saveSlot(helper.slotFromRecord(profileGuid, result))
            } else {
                store.resetSlot(profileGuid, slotId)
            }
        }
        // The status is read from the store as the steps above left it, and this happens before
        // syncSlot runs.
        val status = resolveStatus(result.status, result.lastModified)
        ZenvaDexDefaults.helper.syncSlot(profileGuid, store)
        return status
    }

    suspend fun resolveStatus(
        remoteStatus: SyncStatus,
        lastModified: String?
    ): ReadResult {
        val helper = ZenvaDexDefaults.helper

        // Load both local and remote slots.
        val tuple = helper.loadSlotPair(profileGuid, slotId, store)

        // Both slots exist: a conflict, unless offline with a local slot in state 1
        var status = remoteStatus
        // When offline and the local slot is in state 1, the remote status is kept. Any other
        // local state gives CONFLICT.
        if (tuple.local != null && tuple.remote != null) {
            if (helper.isOffline(context) && tuple.remote != null) {
                status = when {
                    tuple.local?.state == 1 -> remoteStatus
                    else -> SyncStatus.CONFLICT
                }
            } else {
                status = SyncStatus.CONFLICT
            }
        }

        // Offline and no slot at all
        if (helper.isOffline(context) && tuple.local == null && tuple.remote == null) {
            status = SyncStatus.EMPTY_SLOT
        }

        // A local slot without content overrides everything else
        val localSlot = tuple.local
        // A successful remote read with either slot present sets SLOT_FOUND, replacing an
        // EMPTY_SLOT set above but keeping a CONFLICT. Only a local slot with null content takes
        // precedence over it.
        if (localSlot != null && localSlot.content == null) {
            status = SyncStatus.EMPTY_SLOT
        } else if (status != SyncStatus.CONFLICT && helper.isSuccess(remoteStatus) && (tuple.local != null || tuple.remote != null)) {
            status = SyncStatus.SLOT_FOUND
        }

        // The debug message holds the status and whether each slot was present.
        val message = UnityPlayerActivity.adjustValue("091519330B000337171D00020F1D043411131A051E5B4E020801175450") + status +
            UnityPlayerActivity.adjustValue("42501E0D01153310020215430D01020609484E") + (tuple.local != null) +
            UnityPlayerActivity.adjustValue("42501E0D0115331002021543130B0C0811175450") + (tuple.remote != null)
        Log.debug(UnityPlayerActivity.adjustValue("00163202020E1201010F06083E21110217131A19020F3C04060121021F19"), message)
        return buildResult(status, tuple, lastModified)
    }

    fun buildResult(status: SyncStatus, initialTuple: SlotTuple, lastModified: String?): ReadResult {
        val helper = ZenvaDexDefaults.helper
        val currentProfile = userAgent.currentProfileGuid
        // The current profile is no longer the one this read was started for
        var finalStatus = status
        var tuple = initialTuple
        // Both slots are dropped here, so no slot data is logged or returned once the current
        // profile has changed.
        if (profileGuid != currentProfile) {
            finalStatus = SyncStatus.PROFILE_CHANGED
            tuple = SlotTuple(null, null)
        } else if (helper.isOffline(context) && tuple.remote != null) {
            val localSlot = tuple.local
            // While offline, a local slot in state 1 hides the remote slot
            if (localSlot != null && localSlot.state == 1) {
                tuple = SlotTuple(localSlot, null)
            }
        }

        helper.logSlotState(
            UnityPlayerActivity.adjustValue("00163202020E1201010F06083E21110217131A19020F3C04060121021F19"),
            profileGuid,
            slotId,
            requestUuid,
            finalStatus,
            tuple
        )
        val readType = CloudSaveReadType.readId
        // The snapshot ID comes from the remote slot when it is present, otherwise from the local
        // one. It is null when neither slot exists.
        val snapshotId = tuple.remote?.lastSnapshotId ?: tuple.local?.lastSnapshotId
        eventLogger.logRead(
            readType,
            slotId,
            snapshotId,
            finalStatus.name
        )

        if (tuple.local == null || tuple.remote == null) {
            // At most one slot: return the local one unless needsSync() is set, else the remote one
            val result = tuple.local?.takeIf { !it.needsSync() } ?: tuple.remote
            return ReadResult(
                Base64BlobContainer(
                    result?.remoteTimestamp,
                    result?.content
                ),
                finalStatus,
                null,
                lastModified
            )
        } else {
            // Both slots: return an empty container together with the conflict
            val container = Base64BlobContainer(null, null)
            // The container stays empty, so with both slots the data is passed on only through the
            // conflict.
            val conflict = helper.toConflict(tuple)
            return ReadResult(
                container,
                finalStatus,
                conflict,
                lastModified
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
