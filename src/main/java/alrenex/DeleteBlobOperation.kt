package alrenex

/**
 * Deletes the given blob of the operation's slot from local storage.
 */
internal class DeleteBlobOperation(
    private val operation: ZenvaDexOperation,
    private val blobId: String
) {
    suspend operator fun invoke() {
        // The blob is addressed by slot id, slot guid and blob id together.
        operation.databaseManager.deleteBlob(operation.slotId, operation.slotGuid, blobId)
    }
}
