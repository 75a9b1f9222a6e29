/*
 * Holds the Status of a profile selection, the chosen profile (null when there is none) and an
 * optional localized message that defaults to null. toString builds a StringBuilder from decoded
 * fragments, the status and the profile, then passes it with the message and ')' to
 * ToStringHelper.appendAndClose.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import app.util.ToStringHelper

data class SelectProfileResult(
    val status: Status,
    val profile: UserProfile?,
    val localizedMessage: String? = null,
) {
    override fun toString() =
        ToStringHelper.appendAndClose(
            StringBuilder(toStringPrefix).append(status).append(toStringAfterStatus).append(profile)
                .append(toStringAfterProfile), localizedMessage, ')'
        )

    companion object {
        private lateinit var toStringAfterStatus: String
        private lateinit var nullStatusMessage: String
        private lateinit var toStringAfterProfile: String
        private lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(checked: Boolean) {
            // A true flag nests one extra run with false before these assignments repeat.
            if (checked)
                initStrings(false)
            toStringAfterStatus = LoginResult.decodeString("")
            toStringPrefix = LoginResult.decodeString("")
            nullStatusMessage = LoginResult.decodeString("")
            toStringAfterProfile = LoginResult.decodeString("")
        }
    }
}
