/*
 * Holds an optional byte payload and an optional server sync timestamp, and compares and hashes
 * the payload by its contents rather than by array identity, so two containers with equal bytes
 * are equal.
 */
package com.netflix.games.storage.blobs

open class BlobContainer @JvmOverloads constructor(
    val blob: ByteArray? = null,
    val serverSyncTimestamp: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact same class means a subclass instance never equals a base instance,
        // which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as BlobContainer

        if (blob != null) {
            if (other.blob == null) return false
            if (!blob.contentEquals(other.blob)) return false
        } else if (other.blob != null) return false
        if (serverSyncTimestamp != other.serverSyncTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blob?.contentHashCode() ?: 0
        result = 31 * result + (serverSyncTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Bytes are shown as UTF-8 text, with invalid sequences replaced, and a null blob prints
        // as null.
        return "blob=${blob?.let { String(it, Charsets.UTF_8) }}, serverSyncTimestamp=$serverSyncTimestamp"
    }
}
