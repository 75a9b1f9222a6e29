/*
 * Selects a profile with a PIN by asking the platform for a GameUserManager and returning its
 * status along with the profile that is current afterwards. When no manager is available it logs
 * and returns a failure status with no profile. The companion object holds a string decoder whose
 * key table is built lazily on first use and shared by all later calls.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.ui.api.SelectProfileResult
import platform.activity.StatusConstants

class ProfilePinRepository : IProfilePinRepository {

    override suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult {
        NetflixPlatformProvider.waitForAgent(
            GameUserManager::class.java
        )?.let { manager ->
            val result = manager.selectProfile(profileGuid, pin)
            // The current profile is read after selectProfile, so it reflects the manager's state
            // following the attempt.
            return SelectProfileResult(result.status, manager.getCurrentProfile())
        } ?: run {
            Log.error(
                decode(""),
                decode("")
            )
            // Failure carries a null profile, so callers must not expect a profile unless the
            // manager was found.
            return SelectProfileResult(StatusConstants.failure, null)
        }

    }

    companion object {
        const val TAG = ""

        @JvmField
        var keyTable: CharArray? = null

        /**
         * Decodes an obfuscated string by XOR-ing it with a generated key table.
         */
        @JvmStatic
        fun decode(s: String): String {
            var i = 0
            // The table is filled once with 32767 entries; each entry depends on the previous one
            // and its index, and the modulo keeps every entry in the range 0 to 62.
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var value = 3
                for (j in 0 until 32767) {
                    value = (value + (value xor j) + 25) % 63
                    keyTable!![j] = value.toChar()
                }
            }
            // Output has the input's length, and each character is XOR-ed with the table entry at
            // the same index, so decoding a result again gives back the input.
            val decoded = CharArray(s.length)
            val chars = s.toCharArray()
            while (i < s.length) {
                // The array starts zero-filled, so adding the XOR value stores exactly that value.
                decoded[i] += chars[i].code xor keyTable!![i].code
                i++
            }
            return String(decoded)
        }
    }
}
