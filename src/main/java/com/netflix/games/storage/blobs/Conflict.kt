/*
 * Pairs a remote and a local container, and the explicit getters expose both fields to Java
 * callers by name.
 */
package com.netflix.games.storage.blobs

data class Conflict(
    @JvmField val remote: BlobContainer,
    @JvmField val local: BlobContainer
) {
    @JvmName("getLocal")
    fun getLocal(): BlobContainer {
        return local
    }

    @JvmName("getRemote")
    fun getRemote(): BlobContainer {
        return remote
    }
}
