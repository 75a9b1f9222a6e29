/*
 * Reports any conflict from a write, and the conflict field may be null.
 */
package com.netflix.games.storage.blobs

data class WritePlayerBlobResult(
    val conflict: Conflict?
)
