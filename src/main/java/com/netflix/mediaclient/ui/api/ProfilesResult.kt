/*
 * Carries a Status, the full profile list and the current profile, which may be null. It renders
 * them by plain string concatenation between fragments that LoginResult.decodeString produces when
 * the companion initializes.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

data class ProfilesResult(
    val status: Status,
    val profileList: List<UserProfile>,
    val currentProfile: UserProfile?
) {
    /**
     * profileList prints through List.toString, which calls each profile's own toString; a null
     * currentProfile prints as null.
     */
    override fun toString() =
        toStringPrefix + status + toStringAfterStatus + profileList + toStringAfterProfileList +
            currentProfile + ')'

    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var nullStatusMessage: String
        private lateinit var toStringAfterProfileList: String
        private lateinit var nullProfileListMessage: String
        private lateinit var toStringAfterStatus: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(checked: Boolean) {
            // With true, the fields are set by the nested call and then set again below.
            if (checked)
                initStrings(false)
            toStringPrefix = LoginResult.decodeString("")
            nullStatusMessage = LoginResult.decodeString("")
            toStringAfterProfileList = LoginResult.decodeString("")
            nullProfileListMessage = LoginResult.decodeString("")
            toStringAfterStatus = LoginResult.decodeString("")
        }
    }
}
