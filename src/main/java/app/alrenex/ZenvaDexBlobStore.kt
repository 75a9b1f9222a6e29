/*
 * Implements the BlobStoreApi cloud-save interface by forwarding each blob request to the
 * ZenvaDexService's remote storage and turning the answer back into a NetflixResult. Each public
 * method wraps the caller's Callback in a local result callback, logs a cloud-save event, then
 * looks for a current profile GUID on the service's user agent. Without one it answers at once
 * with the status from resolveState. With one it starts a remote request tagged with a fresh UUID.
 * The companion's on*Result functions are the exit path, mapping each SyncStatus to either an
 * error code with message or a data payload.
 */
package app.alrenex

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import prirorex.OperationType
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexEventLogger
import alrenex.ZenvaDexDefaults

class ZenvaDexBlobStore(zenvaDexClient: ZenvaDexService) : BlobStoreApi {
    /**
     * Every method reads userAgent, remoteStorage and events from this service at call time, so a
     * user agent set later by ZenvaDexLoginListener takes effect on the next call.
     */
    @JvmField
    val client: ZenvaDexService = zenvaDexClient

    /**
     * With no current profile the callback fires synchronously with resolveState's status;
     * otherwise the DeleteCallback passed to launchOperation carries the outcome into
     * onDeleteResult.
     */
    override fun deletePlayerBlob(name: String, callback: Callback<DeletePlayerBlobResult>) {
        val deleteCallback = DeleteCallback { result -> onDeleteResult(callback, result) }
        // Logged before the profile check, so the delete is recorded even when no profile exists.
        client.events.logWrite(CloudSaveWriteType.deleteSlot, name, null)
        val profileGuid = client.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            val status = client.resolveState()
            deleteCallback.onResult(DeleteResult(status))
        } else {
            val remoteStorage = client.remoteStorage
            val requestId = ZenvaDexDefaults.helper.generateUuid()
            // The first argument takes the encoded content in writes; a delete has none, so it
            // gets null.
            remoteStorage.launchOperation(null, profileGuid, OperationType.DELETE, requestId, deleteCallback, name)
        }
    }

    /**
     * Unlike the other methods this does not call launchOperation; it asks
     * zenvaDexRemote.getRequestStatus with the profile, a new request id and the database manager
     * that ZenvaDexLoginListener wires in.
     */
    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        val listCallback = ListCallback { result -> onListResult(callback, result) }
        client.events.logRead(CloudSaveReadType.getIds)
        val profileGuid = client.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            val status = client.resolveState()
            // Without a profile an empty id list goes with the status; onListResult passes slotIds
            // on only when the status is SUCCESS.
            listCallback.onResult(ListResult(emptyList(), status))
        } else {
            val remoteStorage = client.remoteStorage
            val requestId = ZenvaDexDefaults.helper.generateUuid()
            remoteStorage.zenvaDexRemote.getRequestStatus(profileGuid, requestId, remoteStorage.databaseManager, listCallback)
        }
    }

    override fun readPlayerBlob(name: String, callback: Callback<ReadPlayerBlobResult>) {
        val readCallback = ReadCallback { result -> onReadResult(callback, result) }
        client.events.logRead(CloudSaveReadType.readId, name)
        val profileGuid = client.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            val status = client.resolveState()
            // ReadResult requires a container, so one built from two nulls is passed; onReadResult
            // still returns it as data if resolveState gave SUCCESS or NOT_FOUND.
            val container = Base64BlobContainer(null, null)
            readCallback.onResult(ReadResult(container, status))
        } else {
            val remoteStorage = client.remoteStorage
            val requestId = ZenvaDexDefaults.helper.generateUuid()
            remoteStorage.launchOperation(null, profileGuid, OperationType.READ, requestId, readCallback, name)
        }
    }

    override fun resolveConflict(name: String, resolution: ConflictResolution, callback: Callback<Unit>) {
        val resolveCallback = ResolveCallback { result -> onResolveResult(callback, result) }
        client.events.logConflict(resolution, name)
        val profileGuid = client.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            val status = client.resolveState()
            resolveCallback.onResult(ResolveResult(status))
        } else {
            val remoteStorage = client.remoteStorage
            val requestId = ZenvaDexDefaults.helper.generateUuid()
            remoteStorage.launchOperation(
                null,
                profileGuid,
                if (resolution == ConflictResolution.KEEP_REMOTE) OperationType.RESOLVE_CONFLICT_REMOTE
                else OperationType.RESOLVE_CONFLICT_LOCAL,
                requestId,
                resolveCallback,
                name
            )
        }
    }

    /**
     * Encodes the blob to base64, logs a CloudSaveWriteRequest, then either answers synchronously
     * or starts a SAVE operation that answers through writeCallback.
     */
    override fun writePlayerBlob(name: String, blobContainer: BlobContainer, callback: Callback<WritePlayerBlobResult>) {
        val writeCallback = WriteCallback { writeResult -> onWriteResult(callback, writeResult) }
        // Throws ClassCastException if the service's events object is not a ZenvaDexEventLogger.
        val eventLogger = client.events as ZenvaDexEventLogger
        val blob = blobContainer.blob
        val helper = ZenvaDexDefaults.helper
        val encodedBlob = helper.encodeBase64(blob)
        // Sizes are sent as doubles and become null when the blob or its encoding is null; the
        // event is marked sent before any remote work starts.
        Logger.INSTANCE.logEvent(
            CloudSaveWriteRequest(
                null,
                encodedBlob?.length?.toDouble(),
                "OK",
                blob?.size?.toDouble(),
                CloudSaveRequestStatus.sent,
                CloudSaveWriteType.saveSlot,
                name,
                eventLogger.sessionContext()
            )
        )
        val profileGuid = client.userAgent?.currentProfileGuid
        // This encoding, not the one logged above, is what the SAVE operation receives.
        val base64Content = helper.encodeBase64(blobContainer.blob)
        val result: WriteResult
        // The profile check comes first: with no profile the status comes from resolveState even
        // if the blob cannot be encoded.
        if (profileGuid == null) {
            val status = client.resolveState()
            result = WriteResult(status)
        } else {
            if (base64Content != null) {
                val remoteStorage = client.remoteStorage
                val requestId = helper.generateUuid()
                remoteStorage.launchOperation(base64Content, profileGuid, OperationType.SAVE, requestId, writeCallback, name)
                // Returning here is required: the SAVE operation reports through writeCallback
                // itself, and falling through would invoke it a second time.
                return
            }
            // The blob could not be base64-encoded
            result = WriteResult(SyncStatus.BLOB_ENCODING_ERROR)
        }
        // Reached only on the two synchronous outcomes, so the caller is answered once on every
        // path.
        writeCallback.onResult(result)
    }

    /**
     * Shared status-to-NetflixResult mapping; each per-call lambda only captures the caller's
     * callback and forwards to one of these.
     */
    companion object {
        fun onDeleteResult(callback: Callback<DeletePlayerBlobResult>, deleteResult: DeleteResult) {
            val status = deleteResult.status
            callback.onResult(
                if (status != SyncStatus.SUCCESS && status != SyncStatus.NOT_FOUND) {
                    NetflixResult.withError(status.code, deleteResult.errorMessage)
                } else {
                    NetflixResult.withData(DeletePlayerBlobResult(deleteResult.conflict))
                }
            )
        }

        fun onListResult(callback: Callback<List<String>>, listResult: ListResult) {
            val status = listResult.status
            callback.onResult(
                if (status != SyncStatus.SUCCESS) {
                    NetflixResult.withError(status.code, listResult.errorMessage)
                } else {
                    NetflixResult.withData(listResult.slotIds)
                }
            )
        }

        fun onReadResult(callback: Callback<ReadPlayerBlobResult>, readResult: ReadResult) {
            val status = readResult.status
            callback.onResult(
                if (status != SyncStatus.SUCCESS && status != SyncStatus.NOT_FOUND) {
                    NetflixResult.withError(status.code, readResult.errorMessage)
                } else {
                    NetflixResult.withData(
                        ReadPlayerBlobResult(
                            readResult.container,
                            readResult.conflict
                        )
                    )
                }
            )
        }

        fun onResolveResult(callback: Callback<Unit>, resolveResult: ResolveResult) {
            val status = resolveResult.status
            callback.onResult(
                if (status != SyncStatus.SUCCESS && status != SyncStatus.NOT_FOUND) {
                    NetflixResult.withError(status.code, resolveResult.errorMessage)
                } else {
                    NetflixResult.withData(Unit)
                }
            )
        }

        fun onWriteResult(callback: Callback<WritePlayerBlobResult>, writeResult: WriteResult) {
            val status = writeResult.status
            callback.onResult(
                if (status != SyncStatus.SUCCESS && status != SyncStatus.NOT_FOUND) {
                    NetflixResult.withError(status.code, writeResult.errorMessage)
                } else {
                    NetflixResult.withData(WritePlayerBlobResult(writeResult.conflict))
                }
            )
        }
    }
}
