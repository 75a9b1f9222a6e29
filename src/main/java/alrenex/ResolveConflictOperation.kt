/*
 * Runs a slot sync for a conflict-resolution operation and returns its result, or turns a failure
 * into an error response. When any exception is thrown, it starts a DeleteBlobOperation keyed by
 * the owner id, classifies and reports the error, and builds a response carrying that status. Both
 * branches are cast to ResolveResult.
 */
package alrenex

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.alrenex.ResolveResult

internal class ResolveConflictOperation(
    private val operation: SlotSyncOperation
) {
    suspend operator fun invoke(): ResolveResult {
        val zenvaDexOperation = operation
        val resolution = zenvaDexOperation.conflictResolution
        Log.debug(
            "nf_zenvadex_OperationResolveConflict",
            "${zenvaDexOperation.slotId}, ${zenvaDexOperation.guid}, ${zenvaDexOperation.ownerId}, data: ${resolution.name}"
        )
        return try {
            zenvaDexOperation.syncSlot()
        } catch (e: Exception) {
            val snapshotId = zenvaDexOperation.ownerId
            val sessionId = zenvaDexOperation.telemetry.sessionId()
            // Deletes the blob in a scope of its own without waiting for it.
            CoroutineScope(Dispatchers.Default).launch {
                DeleteBlobOperation(operation, snapshotId).invoke()
            }

            // The classified status is both reported and placed in the response, so the caller
            // sees the logged status.
            val status = ZenvaDexDefaults.helper.classifyError(e)
            ZenvaDexDefaults.helper.reportError(e.message, status, sessionId, e)
            operation.buildResponse(
                zenvaDexOperation.slotId,
                null,
                snapshotId,
                status = status
            )
        } as ResolveResult
    }
}
