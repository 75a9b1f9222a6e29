/*
 * Defines the Room row for one queued request. Room does not generate the sequentialId primary
 * key, so whoever builds the entry supplies it. base64Content may be null, and its column defaults
 * to an empty string. The companion object holds a separate XOR string decoder whose key table is
 * built on first use.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table to store queued ZenvaDex requests
 */
@Entity
data class RequestEntry(
    @PrimaryKey(autoGenerate = false)
    @JvmField var sequentialId: Long,

    @JvmField val profileGuid: String,

    @JvmField val slotId: String,

    @ColumnInfo(defaultValue = "")
    @JvmField val base64Content: String?,

    @JvmField val localSystemTimeMs: Long,

    @JvmField val requestUuid: String,

    @JvmField val type: Int
) {
    companion object {
        @JvmField
        var xorKey: CharArray? = null

        // Decodes a string by XOR against a generated key table
        @JvmStatic
        fun decodeString(encodedString: String): String {
            // The key is built on the first call only. It uses the same recurrence as
            // SecondaryLabelAdapter, but adds 80 where that one adds 83.
            if (xorKey == null) {
                var prevValue = 3
                xorKey = CharArray(32767)
                (0..32766).forEach {
                    prevValue = (prevValue + (prevValue xor it) + 80) % 63
                    xorKey!![it] = prevValue.toChar()
                }
            }
            val result = CharArray(encodedString.length)
            val chars = encodedString.toCharArray()
            for (i in result.indices) {

                // Since result starts at zero, each output char is the input char XOR the key char
                // at that index. Input must not exceed the key's 32767 chars.
                val chOr = chars[i].toInt() xor xorKey!![i].toInt()
                val newChar = result[i].toInt() + chOr
                result[i] = newChar.toChar()
            }
            return String(result)
        }
    }
}
