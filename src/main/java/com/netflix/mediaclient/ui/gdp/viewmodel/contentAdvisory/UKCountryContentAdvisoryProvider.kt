/*
 * Maps a UK rating on RatingDetails to the drawable for its badge, and supplies no advisory icons.
 * The companion's init fills the rating keys through initStrings when the class is initialized.
 * That means they are set before getRatingIconResource first compares against them, and the when
 * then tests the uppercased rating against each key in turn.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

import java.util.Locale

internal class UKCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board = AdvisoryBoard.BBFC

    /**
     * Uppercasing with Locale.US keeps the result the same whatever the device locale is. A null
     * rating stays null, matches no branch and yields null, as does any value that equals no key.
     * The small flag and the context do not change which drawable is returned.
     */
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? = when (val ratingValue = ratingDetails.ratingValue?.uppercase(Locale.US)) {
        "" -> R.drawable.ca_gb_ratings_u
        pgRatingKey -> R.drawable.ca_gb_ratings_pg
        twelveRatingKey -> R.drawable.ca_gb_ratings_12
        fifteenRatingKey -> R.drawable.ca_gb_ratings_15
        eighteenRatingKey -> R.drawable.ca_gb_ratings_18
        else -> null
    }

    /**
     * Always null, since this board has no per-advisory icons.
     */
    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ): Int? = null

    companion object {
        private lateinit var pgRatingKey: String
        private lateinit var twelveRatingKey: String
        private lateinit var fifteenRatingKey: String
        private lateinit var eighteenRatingKey: String

        private lateinit var ratingDetailsName: String
        private lateinit var upperRatingValueName: String
        private lateinit var localeName: String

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
            pgRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            twelveRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            fifteenRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            eighteenRatingKey = ESCountryContentAdvisoryProvider.decryptString("")

            ratingDetailsName = ESCountryContentAdvisoryProvider.decryptString("")
            upperRatingValueName = ESCountryContentAdvisoryProvider.decryptString("")
            localeName = ESCountryContentAdvisoryProvider.decryptString("")

            contextName = ESCountryContentAdvisoryProvider.decryptString("")
            idName = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
