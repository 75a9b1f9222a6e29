/*
 * Holds a login Status with an optional profile id and name, and hosts the decoding routine that
 * the other result classes share. The companion decodes its toString fragments at class
 * initialization. decodeString XORs each character with a key table that it builds on first use
 * and caches in keyTable for every later call.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import app.util.ToStringHelper

data class LoginResult(
    val status: Status,
    val profileId: String?,
    val name: String?
) {
    override fun toString() = ToStringHelper.appendAndClose(
        StringBuilder(toStringPrefix).append(status).append(toStringAfterStatus).append(profileId)
            .append(toStringAfterProfileId), name, ')'
    )

    companion object {
        private lateinit var toStringAfterStatus: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringAfterProfileId: String
        private lateinit var nullStatusMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(checked: Boolean) {
            if (checked)
                initStrings(false)
            toStringAfterStatus = decodeString("")
            toStringPrefix = decodeString("")
            toStringAfterProfileId = decodeString("")
            nullStatusMessage = decodeString("")
        }

        @JvmField
        var keyTable: CharArray? = null

        // XORs each character with a lazily generated key table.
        @JvmStatic
        fun decodeString(string: String) = kotlin.text.String(
            string.toCharArray().apply {
                // Each sum stays non-negative and is reduced mod 63, so every key entry lies in
                // 0..62; the first entry is (3 + (3 xor 0) + 48) % 63 = 54.
                val key = keyTable ?: CharArray(32767).also { table ->
                    var seed = 3
                    for (idx in 0 until 32767) {
                        seed = (seed + (seed xor idx) + 48) % 63
                        table[idx] = seed.toChar()
                    }
                }.also { keyTable = it }
                forEachIndexed { idx, _ ->
                    apply {
                        // Character i always uses key entry i, so the same input gives the same
                        // output, and decoding the result again restores the input.
                        this[idx] = (this[idx].code xor key[idx].code).toChar()
                    }
                }
            }
        )
    }

}
