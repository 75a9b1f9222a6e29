/*
 * Holds a nullable id from a social operation, plus a shared string decoder whose key table is
 * built on the first call and then reused.
 */
package com.netflix.games.social.network

data class SocialOperationResult(
        val id: String?
) {

    companion object {

        @JvmField
        var xorTable: CharArray? = null

        /**
         * Decodes a string XOR-ed with a lazily generated key table.
         */
        @JvmStatic
        fun decodeString(string: String): String {
            var key = xorTable
            if (key == null) {
                xorTable = CharArray(32767)
                key = xorTable
                var textCharCode = 3
                for (index in 0..32766) {
                    textCharCode = (53 + textCharCode + (textCharCode xor index)) % 63
                    key!![index] = textCharCode.toChar()
                }
            }
            // sb starts as zero chars, so each output char is just the key char at its index XOR
            // the input char; the mod 63 keeps every key value in 0..62.
            val sb = CharArray(string.length)
            val textCharCodes = string.toCharArray()
            for (index in string.indices) {
                val chars = sb
                chars[index] = (chars[index].code + (key!![index].code xor textCharCodes[index].code)).toChar()
            }
            return String(sb)
        }
    }
}
