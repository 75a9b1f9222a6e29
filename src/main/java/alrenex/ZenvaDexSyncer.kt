/*
 * Sends one caller's locally stored slots to the remote service, and only while the device is
 * online. The two public entry points look up slots in the repository, passing 1 along with the
 * caller guid. They hand each slot they find to syncSlot. syncSlot sends a slot whose needsSync is
 * true to a delete operation and every other slot to a sync operation that keeps the local copy on
 * conflict.
 */
package alrenex

import android.content.Context
import app.zenvadex.ZenvaDexRepository
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexClient
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot

/**
 * Every operation this class builds receives the same caller guid, user agent, context, repository
 * and client.
 */
class ZenvaDexSyncer(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val context: Context,
    private val databaseManager: ZenvaDexRepository,
    private val zenvaDexClient: ZenvaDexClient
) {

    companion object {
        private const val TAG_SYNC = "nf_zenvadex_syncPending"
    }

    suspend fun syncSlot(slot: Slot) {
        if (slot.needsSync()) {
            Log.debug(
                TAG_SYNC, "handling pending delete case, " +
                        "${slot.profileGuid}, ${slot.slotId}, ${slot.requestUuid}"
            )
            // Reuse the slot's request id when it has one
            val deleteOperation = DeleteSlotOperation(
                callerGuid = callerGuid,
                reqSlotId = slot.slotId,
                userAgent = userAgent,
                applicationContext = context,
                databaseManager = databaseManager,
                zenvaDexCl = zenvaDexClient,
                reqUuid = slot.requestUuid ?: ZenvaDexDefaults.generateUuid()
            )
            deleteOperation.handleOnlineDelete(TAG_SYNC, slot)
        } else {
            // If the slot has no request id, this branch falls back to
            // ZenvaDexDefaults.generateUuid(), as the delete branch does.
            val slotSyncOperation = SlotSyncOperation(
                guid = callerGuid,
                slotId = slot.slotId,
                userAgent = userAgent,
                context = context,
                database = databaseManager,
                conflictResolution = ConflictResolution.KEEP_LOCAL,
                telemetry = zenvaDexClient,
                ownerId = slot.requestUuid ?: ZenvaDexDefaults.generateUuid()
            )
            slotSyncOperation.syncSlot()
        }
    }

    suspend fun syncSlotByKey(slotName: String) {
        // The offline check comes before any repository read, so an offline call reads nothing and
        // returns without error.
        if (ZenvaDexDefaults.isOffline(context)) {
            Log.debug(
                TAG_SYNC,
                "can't sync while offline, skipping",
            )
            return
        }
        // If no slot matches the name, findSlot returns null and the call does nothing.
        databaseManager.findSlot(callerGuid, slotName, 1)?.let { slot ->
            syncSlot(slot)
        }
    }

    suspend fun syncAllSlots() {
        if (ZenvaDexDefaults.isOffline(context)) {
            Log.debug(
                TAG_SYNC,
                "can't sync while offline, skipping",
            )
            return
        }
        // Each returned name is looked up again on its own, and names with no matching slot are
        // skipped. Slots sync one at a time, and each call suspends until it finishes.
        val slotNames = databaseManager.findSlotId(1, callerGuid)
        slotNames.forEach { slotName ->
            databaseManager.findSlot(callerGuid, slotName, 1)?.let { slot ->
                syncSlot(slot)
            }
        }
    }
}
