/*
 * Pairs a Status with an optional login-configuration query result and formats both in toString.
 * The text it uses is decoded once when the companion initializes, through
 * LoginResult.decodeString, so loading this class also initializes LoginResult.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data

data class LoginConfigResult(
    val status: Status,
    val response: Data?
) {
    /**
     * A null response prints as null, because Kotlin string concatenation turns null into that
     * text.
     */
    override fun toString() = toStringPrefix + status + toStringSeparator + response + ')'

    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparator: String
        private lateinit var nullStatusMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(checked: Boolean) {
            if (checked)
                initStrings(false)
            toStringPrefix = LoginResult.decodeString("")
            toStringSeparator = LoginResult.decodeString("")
            nullStatusMessage = LoginResult.decodeString("")
        }
    }
}
