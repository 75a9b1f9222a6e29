package com.netflix.games.progression.stats

/**
 * Represents the aggregated Stat based on the delta value provided in a submitted stat record.
 *
 * The aggregated name and value will be the 'name' and cumulative 'value' of the accumulated Stat record.
 */
data class AggregatedStat(
    /**
     * The name of the stat aggregated and written to the database.
     */
    val name: String,
    /**
     * The latest cumulative value of the aggregated stat in the stats database
     */
    val value: Int,
) {
    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        /**
         * Decodes an obfuscated string using a lazily built key table.
         */
        @JvmStatic
        fun decodeString(inputString: String): String {
            if (decodeTable == null) {
                var keySeed = 3
                var decodeTableLength = 259
                // The length works out to 259 + (32767 - 259) = 32767, so an input longer than
                // 32767 chars indexes past the table and throws.
                decodeTableLength += 32767 - 259
                decodeTable = CharArray(decodeTableLength)
                val len = decodeTable!!.size
                for (index in 0 until len) {
                    // The sum is never negative before the modulo, so keySeed and every table
                    // entry stay within 0..62.
                    keySeed = (keySeed + (keySeed xor index) + 65) % 63
                    decodeTable!![index] = keySeed.toChar()
                }
            }
            val output = CharArray(inputString.length)
            val inputChars = inputString.toCharArray()
            for (index in inputString.indices) {
                // output starts as zeros, so each char is just the input char XOR the table entry
                // at the same index.
                output[index] = (output[index].code + (inputChars[index].code xor decodeTable!![index].code)).toChar()
            }
            return String(output)
        }
    }
}
