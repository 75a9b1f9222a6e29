package alrenex

/**
 * Deletes the given blob of the operation's slot from local storage.
 */
internal class DeleteBlobOperation(
    private val operation: ZenvaDexOperation,
    private val blobId: String
) {
    suspend operator fun invoke() {
        // The row is addressed by profile, slot id and request id together.
        operation.database.updateSlotFields(operation.guid, operation.slotId, blobId)
    }
}
