/*
 * Turns a list of string maps into PhoneCode entries once, at construction, looking up id, code
 * and name under keys resolved through decodeString.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

class PhoneCodesData(phoneCodeData: List<Map<String, String>>) : Serializable {
    // Missing entries in a map fall back to empty strings.
    val phoneCodes: List<PhoneCode> = phoneCodeData.map { map ->
        PhoneCode(map[idKey] ?: "", map[codeKey] ?: "", map[nameKey] ?: "")
    }

    companion object {
        private lateinit var codeKey: String
        private lateinit var idKey: String
        private lateinit var nameKey: String

        /**
         * Companion initialization runs at class load, before any constructor, so the keys are
         * always set when phoneCodes is built.
         */
        init {
            initStrings(false)
        }

        private fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            nameKey = CountrySelectorTakeoverDialogFragment.decodeString("")
            idKey = CountrySelectorTakeoverDialogFragment.decodeString("")
            codeKey = CountrySelectorTakeoverDialogFragment.decodeString("")
        }
    }
}
