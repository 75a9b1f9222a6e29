/*
 * Adds an operation to the given queue manager and then processes that queue, logging the request
 * identifiers first.
 */
package prirorex

import com.netflix.mediaclient.Log

internal suspend fun enqueueAndProceed(
        requestUuid: String,
        autosave: OperationType,
        profileGuid: String,
        operationQueueManager: OperationQueueManager,
        requestStore: String,
        requestUuid5: String,
        payload: Any?
    ) {
    Log.debug("nf_zenvadex_operationQueueManager", "enqueueAndProceed $requestUuid $autosave, $profileGuid")
    operationQueueManager.enqueueOperation(
        requestStore, autosave, requestUuid, requestUuid5, profileGuid, payload
    )
    // Processing starts only after enqueueOperation returns, so the new operation is already
    // queued when processQueue runs.
    operationQueueManager.processQueue(requestStore, requestUuid)
}
