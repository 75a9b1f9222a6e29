/*
 * Pairs an advisory icon's text with its id and gives the pair a labelled toString. Its
 * companion's init fills the two labels from ESCountryContentAdvisoryProvider.decryptString, as
 * ContentAdvisory does.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

data class ContentAdvisoryIcon(
        val text: String?,
        val iconId: String?) {

    /**
     * A null text or iconId prints as null, and the output always ends with ')'.
     */
    override fun toString() =
            StringBuilder(textLabel).append(text).append(iconIdLabel).append(iconId).append(')').toString()

    companion object {
        private lateinit var textLabel: String
        private lateinit var iconIdLabel: String
        init {
            initStrings(false)
        }
        @JvmStatic
        fun initStrings(recurse: Boolean) {
            if (recurse) {
                initStrings(false)
            }
            textLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            iconIdLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
        }
    }
}
