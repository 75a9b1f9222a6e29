/*
 * Runs a slot delete for a DeleteSlotOperation as a suspend lambda. It first logs a key built from
 * the caller GUID, slot id and request id, then syncs the caller's slots. Exceptions from
 * processRequest are classified, reported with the client's session id and returned as an error
 * result for the requested slot.
 */
package alrenex

import app.alrenex.DeleteResult
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class SyncOperationLambda(private val owner: DeleteSlotOperation) : suspend (CoroutineScope) -> DeleteResult {

    override suspend fun invoke(scope: CoroutineScope): DeleteResult {
        val operation = owner
        val sep = UnityPlayerActivity.adjustValue("4250")
        // The same separator goes between all three parts.
        val key = operation.callerGuid + sep + operation.reqSlotId + sep + operation.reqUuid
        Log.debug(UnityPlayerActivity.adjustValue("00163202020E1201010F06083E21110217131A19020F2A040B00060B23010E1A"), key)
        ZenvaDexHelper.syncSlot(operation.callerGuid, operation.databaseManager)
        try {
            return DeleteSlotOperation.processRequest(operation)
        } catch (e: Exception) {
            val zenvaDexStatus = ZenvaDexHelper.classifyError(e)
            val msg = e.message
            val requestId = operation.zenvaDexCl.sessionId()
            ZenvaDexHelper.reportError(msg, zenvaDexStatus, requestId, e)
            return operation.buildResult(zenvaDexStatus, operation.reqSlotId)
        }
    }
}
