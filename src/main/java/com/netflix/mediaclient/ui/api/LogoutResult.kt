/*
 * Pairs a logout Status with an optional message. toString starts a StringBuilder from decoded
 * fragments and the status, then hands it, the message and a closing ')' to
 * ToStringHelper.appendAndClose.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import app.util.ToStringHelper

data class LogoutResult(
    val status: Status,
    val message: String?
) {
    override fun toString() =
        ToStringHelper.appendAndClose(
            StringBuilder(toStringPrefix).append(status).append(toStringAfterStatus), message, ')'
        )

    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var nullStatusMessage: String
        private lateinit var toStringAfterStatus: String

        init {
            initStrings(false)
        }

        // Passing true makes it run itself with false first and then assign each field again; the
        // companion init passes false.
        @JvmStatic
        fun initStrings(checked: Boolean) {
            if (checked)
                initStrings(false)
            toStringPrefix = LoginResult.decodeString("")
            nullStatusMessage = LoginResult.decodeString("")
            toStringAfterStatus = LoginResult.decodeString("")
        }
    }
}
