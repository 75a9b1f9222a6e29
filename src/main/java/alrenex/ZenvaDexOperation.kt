package alrenex

import app.zenvadex.ZenvaDexRepository
import app.zenvadex.SlotTuple
import app.alrenex.ZenvaDexResult
import app.alrenex.SyncStatus
import zenvadex.ZenvaDexFetcher2
import zenvadex.SaveResult
import cloudsavelogging.ZenvaDexClient
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.unity3d.player.UnityPlayerActivity

/**
 * Base for slot operations bound to one guid and one requested slotId; subclasses decide how each
 * outcome becomes a ZenvaDexResult.
 */
abstract class ZenvaDexOperation(
    val guid: String,
    val slotId: String,
    val userAgent: UserAgent,
    val database: ZenvaDexRepository
) {

    abstract fun buildResponse(
        responseSlotId: String?,
        userId: String? = null,
        lastModified: String? = null,
        deviceId: String? = null,
        status: SyncStatus,
        slotData: SlotTuple? = null
    ): ZenvaDexResult

    /**
     * Delete then insert, so any existing row for this guid and slotId is replaced rather than
     * duplicated. syncSlot runs last so it sees the new row.
     */
    suspend fun persistSlot(slot: Slot, updateTimestamp: Boolean) {
        // When requested, d is set to 1 and g to the current epoch millis as a decimal string,
        // such as "1700000000000".
        if (updateTimestamp) {
            slot.d = 1
            slot.g = System.currentTimeMillis().toString()
        }
        database.deleteSlot(guid, slotId)
        database.insertSlot(slot)
        ZenvaDexDefaults.syncSlot(guid, database)
    }

    suspend fun execute(slot: Slot, result: SaveResult): ZenvaDexResult {
        // Computed before branching, so updateSlotStatus runs for every result, success included.
        // A non-null return is what allows clearSlotStatus below.
        val needsUpdate = database.updateSlotStatus(guid, result.slotId, result.deviceId) != null

        when {
            ZenvaDexDefaults.isSuccess(result.status) -> {
                return buildResponse(
                    result.slotId,
                    result.userId,
                    deviceId = result.deviceId,
                    status = SyncStatus.SUCCESS
                )
            }
            else -> {
                // Branches follow the declaration order of the status values
                when (result.status.ordinal) {
                    // Reordering the status values changes which branch a status takes.
                    0 -> {
                        if (needsUpdate) {
                            database.clearSlotStatus(guid, slotId, result.deviceId)
                        }
                        val clone = ZenvaDexDefaults.slotFromRecord(guid, result)
                        database.removeSlot(clone)
                        return buildResponse(
                            result.slotId,
                            result.userId,
                            deviceId = result.deviceId,
                            status = SyncStatus.SUCCESS
                        )
                    }
                    1 -> {
                        // The record built from the result is always removed. The local copy is
                        // removed only when a status update happened.
                        val removed = ZenvaDexDefaults.slotFromRecord(guid, result)
                        database.removeSlot(removed)
                        if (!needsUpdate) {
                            return buildResponse(
                                result.slotId,
                                result.userId,
                                status = SyncStatus.NO_LOCAL_SAVE
                            )
                        }
                        database.clearSlotStatus(guid, slotId, result.deviceId)
                        val cleanSlot = ZenvaDexDefaults.cloneSlot(guid, slot)
                        database.removeSlot(cleanSlot)
                        // Loaded after both removals, so the returned pair reflects the cleaned
                        // database. Without a remote entry, userId is null.
                        val resolved = ZenvaDexDefaults.loadSlotPair(guid, slotId, database)
                        return buildResponse(
                            slotId,
                            resolved.remote?.e,
                            status = result.status,
                            slotData = resolved
                        )
                    }
                    // These statuses pass through unchanged and keep the server's slotId and
                    // lastModified.
                    4, 12, 9 -> {
                        if (needsUpdate) {
                            database.clearSlotStatus(guid, slotId, result.deviceId)
                        }
                        return buildResponse(
                            result.slotId,
                            result.userId,
                            lastModified = result.lastModified,
                            deviceId = result.deviceId,
                            status = result.status
                        )
                    }
                    // Answers with the requested slotId, not the one in the result.
                    11 -> {
                        if (needsUpdate) {
                            database.clearSlotStatus(guid, slotId, result.deviceId)
                        }
                        return buildResponse(
                            slotId,
                            result.userId,
                            deviceId = result.deviceId,
                            status = result.status
                        )
                    }
                    3 -> {
                        if (needsUpdate) {
                            database.clearSlotStatus(guid, slotId, result.deviceId)
                        }
                        // Runs after the status is cleared, so it acts on the cleared row.
                        database.resolveSlot(guid, slotId)
                        return buildResponse(
                            result.slotId,
                            result.userId,
                            lastModified = result.lastModified,
                            deviceId = result.deviceId,
                            status = result.status
                        )
                    }
                    else -> {
                        // Any status without its own branch is reported as FAILED.
                        if (needsUpdate) {
                            database.clearSlotStatus(guid, slotId, result.deviceId)
                        }
                        return buildResponse(
                            slotId,
                            result.userId,
                            deviceId = result.deviceId,
                            status = SyncStatus.FAILED
                        )
                    }
                }
            }
        }
    }

    suspend fun uploadSlot(tag: String, slot: Slot, client: ZenvaDexClient): ZenvaDexResult {
        val version = database.findSlotVersion(guid, slotId)
        // At most the first 10 characters, so short content never throws. Null when c is null.
        val contentPreview = slot.c?.let { it.substring(0, minOf(it.length, 10)) }

        // The log is written before the !! checks below, so a null c or f is still logged.
        Log.a(
            tag,
            slot.a +
                UnityPlayerActivity.adjustValue("4250") +
                slot.b +
                UnityPlayerActivity.adjustValue("4250") +
                slot.f +
                UnityPlayerActivity.adjustValue("4E3C0C150B1213361C0F001E0901152E0148") +
                version +
                UnityPlayerActivity.adjustValue("42500E0E0015020B065450") +
                contentPreview
        )

        // c and f must be non-null here, or this throws before any fetch.
        val fetcher = ZenvaDexFetcher2(
            slotId,
            version,
            slot.c!!,
            slot.f!!,
            userAgent,
            slot.a,
            client
        )
        val fetchResult = fetcher.fetch()
        return execute(slot, fetchResult)
    }
}
