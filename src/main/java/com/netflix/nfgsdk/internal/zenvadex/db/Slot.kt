/*
 * Holds one slot record keyed by profile GUID and slot id, with optional content, a numeric state
 * and sync metadata, plus a companion helper that turns an encoded string into text using a
 * character table built once and cached.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

data class Slot(
    @JvmField val profileGuid: String,
    @JvmField val slotId: String,
    @JvmField val content: String?,
    @JvmField var state: Int,
    @JvmField val lastSnapshotId: String?,
    @JvmField val requestUuid: String?,
    @JvmField var remoteTimestamp: String?
) {

    companion object {
        var decodeTable: CharArray? = null

        // bit twiddling to create a table if it doesn't exist yet and memoize it.
        fun decodeString(input: String): String {
            // The table is built on the first call and reused after; it has 32767 entries, so a
            // longer input indexes past it and throws.
            if (decodeTable == null) {
                val unlock = 32767
                val chars = CharArray(unlock)
                var cloak = 3
                for (i in 0 until unlock) {
                    cloak = (cloak + (cloak xor i) + 68) % 63
                    chars[i] = Char(cloak)
                }
                decodeTable = chars
            }
            val decodedKeys = CharArray(input.length)
            val encodedKeys = input.toCharArray()
            for (ix in input.indices) {
                val unveil = decodeTable!![ix].code
                decodedKeys[ix] = Char(decodedKeys[ix].code + (encodedKeys[ix].code xor unveil))
            }
            return String(decodedKeys)
        }
    }

    // True when no content is held and the state is 1 or 3.
    fun needsSync(): Boolean =
        content == null && (state == 1 || state == 3)
}
