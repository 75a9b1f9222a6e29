package com.netflix.games.storage.blobs

import com.netflix.games.Callback

/**
 * The player's cloud saves: named blobs kept for the current profile, with a conflict to resolve
 * when the local and the remote copy differ.
 */
interface BlobStoreApi {
    fun getPlayerBlobs(callback: Callback<List<String>>)

    fun readPlayerBlob(name: String, callback: Callback<ReadPlayerBlobResult>)

    fun writePlayerBlob(name: String, blobContainer: BlobContainer, callback: Callback<WritePlayerBlobResult>)

    fun deletePlayerBlob(name: String, callback: Callback<DeletePlayerBlobResult>)

    fun resolveConflict(name: String, resolution: ConflictResolution, callback: Callback<Unit>)
}
