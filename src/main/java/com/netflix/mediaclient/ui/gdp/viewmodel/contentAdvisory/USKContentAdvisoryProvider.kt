/*
 * Maps a USK rating level to the matching drawable badge, and supplies no advisory icons. Its keys
 * live in the companion and are filled by initStrings from its init block. That block runs on
 * class initialization, so the keys are assigned before any instance can reach the when in
 * getRatingIconResource.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

internal class USKContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board = AdvisoryBoard.USK

    /**
     * ratingLevel is compared to each key exactly as given, with no case change, starting at the
     * zero key and ending at the eighteen key. The first equal key picks the drawable, and a level
     * equal to none of them, including null, gives null. Neither context nor small alters the
     * result.
     */
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? = when (val ratingValue = ratingDetails.ratingLevel) {
        zeroRatingKey -> R.drawable.ic_usk_0
        sixRatingKey -> R.drawable.ic_usk_6
        twelveRatingKey -> R.drawable.ic_usk_12
        sixteenRatingKey -> R.drawable.ic_usk_16
        eighteenRatingKey -> R.drawable.ic_usk_18
        else -> null
    }

    /**
     * Always null for this board.
     */
    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ): Int? = null

    companion object {
        private lateinit var zeroRatingKey: String
        private lateinit var sixRatingKey: String
        private lateinit var twelveRatingKey: String
        private lateinit var sixteenRatingKey: String
        private lateinit var eighteenRatingKey: String

        private lateinit var ratingDetailsName: String

        private lateinit var contextName: String
        private lateinit var idName: String

        init {
            initStrings()
        }

        // Decodes the rating keys and parameter names when the class is loaded.
        @JvmStatic
        fun initStrings(reinit: Boolean = false) {
            if (reinit) {
                initStrings()
            }
            zeroRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            sixRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            twelveRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            sixteenRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            eighteenRatingKey = ESCountryContentAdvisoryProvider.decryptString("")

            ratingDetailsName = ESCountryContentAdvisoryProvider.decryptString("")

            contextName = ESCountryContentAdvisoryProvider.decryptString("")
            idName = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
