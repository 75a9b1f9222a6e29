package alrenex

import app.zenvadex.ZenvaDexRepository
import app.zenvadex.SlotTuple
import app.alrenex.ZenvaDexResult
import app.alrenex.SyncStatus
import zenvadex.ZenvaDexFetcher2
import zenvadex.SaveResult
import app.alrenex.client.ZenvaDexClient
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
        lastSnapshotId: String? = null,
        lastModified: String? = null,
        requestUuid: String? = null,
        status: SyncStatus,
        slotData: SlotTuple? = null
    ): ZenvaDexResult

    /**
     * Delete then insert, so any local row for this guid and slotId is replaced rather than
     * duplicated, and the server's copy stays. syncSlot runs last so it sees the new row.
     */
    suspend fun persistSlot(slot: Slot, updateTimestamp: Boolean) {
        // When requested, state is set to 1 and remoteTimestamp to the current epoch millis as a
        // decimal string, such as "1700000000000".
        if (updateTimestamp) {
            slot.state = 1
            slot.remoteTimestamp = System.currentTimeMillis().toString()
        }
        database.deleteGuid(guid, slotId)
        database.addSlot(slot)
        ZenvaDexDefaults.syncSlot(guid, database)
    }

    suspend fun execute(slot: Slot, result: SaveResult): ZenvaDexResult {
        // Computed before branching, so findGuid runs for every result, success included.
        // A non-null return is what allows updateSlotFields below.
        val needsUpdate = database.findGuid(guid, result.slotId, result.reqUuid) != null

        when {
            ZenvaDexDefaults.isSuccess(result.status) -> {
                return buildResponse(
                    result.slotId,
                    result.revision,
                    requestUuid = result.reqUuid,
                    status = SyncStatus.SUCCESS
                )
            }
            else -> {
                // Branches follow the declaration order of the status values
                when (result.status.ordinal) {
                    // Reordering the status values changes which branch a status takes.
                    0 -> {
                        if (needsUpdate) {
                            database.updateSlotFields(guid, slotId, result.reqUuid)
                        }
                        val clone = ZenvaDexDefaults.slotFromRecord(guid, result)
                        database.saveSlot(clone)
                        return buildResponse(
                            result.slotId,
                            result.revision,
                            requestUuid = result.reqUuid,
                            status = SyncStatus.SUCCESS
                        )
                    }
                    1 -> {
                        // The record built from the result is always removed. The local copy is
                        // removed only when a status update happened.
                        val removed = ZenvaDexDefaults.slotFromRecord(guid, result)
                        database.saveSlot(removed)
                        if (!needsUpdate) {
                            return buildResponse(
                                result.slotId,
                                result.revision,
                                status = SyncStatus.NO_LOCAL_SAVE
                            )
                        }
                        database.updateSlotFields(guid, slotId, result.reqUuid)
                        val cleanSlot = ZenvaDexDefaults.cloneSlot(guid, slot)
                        database.saveSlot(cleanSlot)
                        // Loaded after both removals, so the returned pair reflects the cleaned
                        // database. Without a remote entry, lastSnapshotId is null.
                        val resolved = ZenvaDexDefaults.loadSlotPair(guid, slotId, database)
                        return buildResponse(
                            slotId,
                            resolved.remote?.lastSnapshotId,
                            status = result.status,
                            slotData = resolved
                        )
                    }
                    // These statuses pass through unchanged and keep the server's slotId and
                    // lastModified.
                    4, 12, 9 -> {
                        if (needsUpdate) {
                            database.updateSlotFields(guid, slotId, result.reqUuid)
                        }
                        return buildResponse(
                            result.slotId,
                            result.revision,
                            lastModified = result.lastModified,
                            requestUuid = result.reqUuid,
                            status = result.status
                        )
                    }
                    // Answers with the requested slotId, not the one in the result.
                    11 -> {
                        if (needsUpdate) {
                            database.updateSlotFields(guid, slotId, result.reqUuid)
                        }
                        return buildResponse(
                            slotId,
                            result.revision,
                            requestUuid = result.reqUuid,
                            status = result.status
                        )
                    }
                    3 -> {
                        if (needsUpdate) {
                            database.updateSlotFields(guid, slotId, result.reqUuid)
                        }
                        // Runs after the status is cleared, so it acts on the cleared row.
                        database.resetSlot(guid, slotId)
                        return buildResponse(
                            result.slotId,
                            result.revision,
                            lastModified = result.lastModified,
                            requestUuid = result.reqUuid,
                            status = result.status
                        )
                    }
                    else -> {
                        // Any status without its own branch is reported as FAILED.
                        if (needsUpdate) {
                            database.updateSlotFields(guid, slotId, result.reqUuid)
                        }
                        return buildResponse(
                            slotId,
                            result.revision,
                            requestUuid = result.reqUuid,
                            status = SyncStatus.FAILED
                        )
                    }
                }
            }
        }
    }

    suspend fun uploadSlot(tag: String, slot: Slot, client: ZenvaDexClient): ZenvaDexResult {
        val version = database.findLastSnapshotId(guid, slotId)
        // At most the first 10 characters, so short content never throws. Null when content is null.
        val contentPreview = slot.content?.let { it.substring(0, minOf(it.length, 10)) }

        // The log is written before the !! checks below, so a null content or requestUuid is still
        // logged.
        Log.debug(
            tag,
            slot.profileGuid +
                UnityPlayerActivity.adjustValue("4250") +
                slot.slotId +
                UnityPlayerActivity.adjustValue("4250") +
                slot.requestUuid +
                UnityPlayerActivity.adjustValue("4E3C0C150B1213361C0F001E0901152E0148") +
                version +
                UnityPlayerActivity.adjustValue("42500E0E0015020B065450") +
                contentPreview
        )

        // content and requestUuid must be non-null here, or this throws before any fetch.
        val fetcher = ZenvaDexFetcher2(
            slotId,
            version,
            slot.content!!,
            slot.requestUuid!!,
            userAgent,
            slot.profileGuid,
            client
        )
        val fetchResult = fetcher.fetch()
        return execute(slot, fetchResult)
    }
}
