/*
 * Holds one country's id, dialing code and display name; Gson maps it by the serialized field
 * names and Serializable lets it be passed in Bundles. toString joins the three fields with labels
 * that the companion resolves through decodeString when the class loads.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneCode(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
) : Serializable {
    fun getFormattedCountryCode(): String {
        return if (code.contains("")) code else "$code"
    }

    /**
     * Fields appear in id, code, name order, closed by ')'.
     */
    override fun toString(): String {
        return toStringIdLabel + id + toStringCodeLabel + code + toStringNameLabel + name + ')'
    }

    companion object {
        private lateinit var toStringCodeLabel: String
        private lateinit var toStringIdLabel: String
        private lateinit var toStringNameLabel: String

        init {
            initStrings(false)
        }

        private fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            toStringIdLabel = CountrySelectorTakeoverDialogFragment.decodeString("")
            toStringCodeLabel = CountrySelectorTakeoverDialogFragment.decodeString("")
            toStringNameLabel = CountrySelectorTakeoverDialogFragment.decodeString("")
        }
    }
}
