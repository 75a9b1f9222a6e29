package com.netflix.games.progression.stats.db

/**
 * Defines the schema for the Stats table.
 */
data class Stat(
    /** The unique key of the stat record */
    val uniqueKey: String,
    /** The client profileGuid */
    val profileGuid: String,
    /** The name of the stat */
    val name: String,
    /** The cumulative value of the stat name for a specific user */
    val value: Long,
    /** The delta added to the accumulated stat for the name for specific user */
    val delta: Long,
    /** The number of times this stat record has been aggregated */
    var count: Int,
    /** The epoch time when the stat was updated */
    val updatedAt: Long,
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
                // As in AggregatedStat, the table is 32767 long, which caps the input length.
                decodeTableLength += 32767 - 259
                decodeTable = CharArray(decodeTableLength)
                val len = decodeTable!!.size
                for (index in 0 until len) {
                    // The offset here is 60, not the 65 used in AggregatedStat, so the two tables
                    // differ and a string meant for one class does not decode with the other.
                    keySeed = (keySeed + (keySeed xor index) + 60) % 63
                    decodeTable!![index] = keySeed.toChar()
                }
            }
            val output = CharArray(inputString.length)
            val inputChars = inputString.toCharArray()
            for (index in inputString.indices) {
                output[index] = (output[index].code + (inputChars[index].code xor decodeTable!![index].code)).toChar()
            }
            return String(output)
        }
    }
    /**
     * Folds the same seven fields that equals compares, in declaration order, with multiplier 31;
     * keep the two in step when a field is added. count is a var, so changing it after a Stat is
     * stored in a hash set or used as a map key changes its hash and loses the entry.
     */
    override fun hashCode(): Int {
        var result = uniqueKey.hashCode()
        result = result * 31 + profileGuid.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + value.hashCode()
        result = result * 31 + delta.hashCode()
        result = result * 31 + count.hashCode()
        result = result * 31 + updatedAt.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as Stat
        // check each property one at a time
        if (this.uniqueKey != other.uniqueKey) {
            return false
        }
        if (this.profileGuid != other.profileGuid) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        if (this.delta != other.delta) {
            return false
        }
        if (this.count != other.count) {
            return false
        }
        if (this.updatedAt != other.updatedAt) {
            return false
        }
        return true
    }
    /**
     * Renders one pipe-delimited table row in field order, e.g. uniqueKey "k", profileGuid "p",
     * name "n", value 5, delta 2, count 1, updatedAt 0 gives "| k | p | n | 5 | 2 | 1 | 0 |".
     */
    override fun toString(): String = buildString {
        append("| ").append(uniqueKey).append(" | ").append(profileGuid).append(" | ").append(name)
            .append(" | ").append(value).append(" | ").append(delta).append(" | ").append(count)
            .append(" | ").append(updatedAt).append(" |")
    }
}
