/*
 * Bundles the container that was read with any conflict, which may be null.
 */
package com.netflix.games.storage.blobs

data class ReadPlayerBlobResult(
    val blobContainer: BlobContainer,
    val conflict: Conflict?
)
