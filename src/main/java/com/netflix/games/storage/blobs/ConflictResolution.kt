/*
 * Maps each resolution choice to a fixed integer code, and fromValue reverses it, accepting only 0
 * and 1 and throwing IndexOutOfBoundsException for anything else.
 */
package com.netflix.games.storage.blobs

enum class ConflictResolution(val value: Int) {
    KEEP_LOCAL(0),
    KEEP_REMOTE(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ConflictResolution {
            return when (value) {
                0 -> KEEP_LOCAL
                1 -> KEEP_REMOTE
                else -> throw IndexOutOfBoundsException("Invalid value $value for ConflictResolution")
            }
        }
    }
}
