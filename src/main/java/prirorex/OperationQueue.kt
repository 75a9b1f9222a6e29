package prirorex

/**
 * Runs cloud save requests one at a time for each profile and slot, in the order they came.
 */
interface OperationQueue {
    suspend fun processQueue(profileGuid: String, slotId: String)

    fun launchOperation(base64Content: String?, profileGuid: String, type: OperationType, requestUuid: String, callback: Any?, slotId: String)
}
