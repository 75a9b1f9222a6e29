/*
 * Builds a flag asset URL by putting the country code between a prefix and a suffix, both taken
 * from decodeString.
 */
package com.netflix.mediaclient.ui.auth.login.phone

object CountryFlagUtils {
    fun getCountryFlagAssetUrl(countryCode: String): String {
        return CountrySelectorTakeoverDialogFragment.decodeString("") + countryCode +
            CountrySelectorTakeoverDialogFragment.decodeString("")
    }
}
