/*
 * Reads one slot for a ZenvaDexSync operation, run as a suspend lambda over a CoroutineScope. It
 * syncs the local store first. When offline, it returns resolveStatus(SUCCESS, null) and syncs
 * again. When online, a ZenvaDexSyncer syncs the requested slot and syncSlots then supplies the
 * result. Any exception is classified, reported with the event logger's session id, and turned
 * into a result through buildResult.
 */
package alrenex

import app.zenvadex.SlotTuple
import app.alrenex.ReadResult
import app.alrenex.SyncStatus
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

internal class ReadSlotLambda(private val operation: ZenvaDexSync) : suspend (CoroutineScope) -> ReadResult {

    override suspend fun invoke(scope: CoroutineScope): ReadResult {
        Log.debug(
            "nf_zenvadex_OperationReadSlot",
            "${operation.profileGuid}, ${operation.slotId}, ${operation.requestUuid}"
        )
        ZenvaDexHelper.syncSlot(operation.profileGuid, operation.store)

        return if (ZenvaDexHelper.isOffline(operation.context)) {
            val localResult: ReadResult = operation.resolveStatus(SyncStatus.SUCCESS, null)
            ZenvaDexHelper.syncSlot(operation.profileGuid, operation.store)
            localResult
        } else {
            try {
                val syncer = ZenvaDexSyncer(operation.profileGuid, operation.userAgent, operation.context, operation.store, operation.eventLogger)
                // The slot keyed by slotId is synced first, and the result comes from syncSlots
                // afterwards.
                syncer.syncSlotByKey(operation.slotId)
                operation.syncSlots()
            } catch (e: Exception) {
                val zenvaDexStatus = ZenvaDexHelper.classifyError(e)
                val msg = e.message
                val requestId = operation.eventLogger.sessionId()
                ZenvaDexHelper.reportError(msg, zenvaDexStatus, requestId, e)
                // Both tuple fields are null, so the error result carries no slot data.
                val zeroTuple = SlotTuple(null, null)
                operation.buildResult(zenvaDexStatus, zeroTuple, null)
            }
        }
    }
}
