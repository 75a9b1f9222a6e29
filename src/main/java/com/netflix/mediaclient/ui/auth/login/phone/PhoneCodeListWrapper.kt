/*
 * Pairs a PhoneCode with a flag that marks the user's current location; the country dialog builds
 * these and filters them by the inner country name. The toString labels are resolved through
 * decodeString when the class loads.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

data class PhoneCodeListWrapper(val phoneCode: PhoneCode, val currentLocation: Boolean) : Serializable {

    override fun toString(): String {
        return toStringPrefix + phoneCode + toStringCurrentLocationLabel + currentLocation + ')'
    }

    companion object {
        private lateinit var toStringCurrentLocationLabel: String
        private lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        private fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            toStringPrefix = CountrySelectorTakeoverDialogFragment.decodeString("")
            toStringCurrentLocationLabel = CountrySelectorTakeoverDialogFragment.decodeString("")
        }
    }
}
