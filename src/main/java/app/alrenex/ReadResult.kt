/*
 * Holds a read's BlobContainer, sync status, optional Conflict and error message; the container is
 * non-null, so even a failed read must supply one.
 */
package app.alrenex

import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.Conflict

class ReadResult(
    @JvmField val container: BlobContainer,
    status: SyncStatus,
    @JvmField val conflict: Conflict? = null,
    errorMessage: String? = null
) :
    ZenvaDexResult(status, errorMessage)
