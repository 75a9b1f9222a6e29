/*
 * Carries the conflict, if any, from a delete, and also hosts a string decoder that uses a shared
 * key table built on first use.
 */
package com.netflix.games.storage.blobs

data class DeletePlayerBlobResult(
    val conflict: Conflict?
) {
    companion object {
        @JvmField
        var xorTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily generated key table
        @JvmStatic
        fun decodeString(str: String): String {
            // The table is built on the first call and then reused by every later call.
            if (xorTable == null) {
                var previousValue = 0x00000003
                xorTable = CharArray(Short.MAX_VALUE.toInt())
                for (charIndex in 0 until Short.MAX_VALUE.toInt()) {
                    previousValue = (previousValue + (previousValue xor charIndex) + 60) % 63
                    xorTable!![charIndex] = previousValue.toChar()
                }
            }
            val decodedChars = CharArray(str.length)
            val originalChars = str.toCharArray()
            for (charIndex in str.indices) {
                // decodedChars starts as zeros, so the sum is just each char XORed with the table
                // entry at its index, and input longer than the table's 32767 entries throws.
                decodedChars[charIndex] = (decodedChars[charIndex].code + (originalChars[charIndex].code xor xorTable!![charIndex].code)).toChar()
            }
            return String(decodedChars)
        }
    }
}
