/*
 * Holds a write's sync status, optional error message and any Conflict reported for the blob.
 */
package app.alrenex

import com.netflix.games.storage.blobs.Conflict

class WriteResult(
    status: SyncStatus,
    @JvmField val conflict: Conflict? = null,
    errorMessage: String? = null
) :
    ZenvaDexResult(status, errorMessage)
