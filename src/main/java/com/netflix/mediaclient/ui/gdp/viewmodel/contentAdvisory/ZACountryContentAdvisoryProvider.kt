/*
 * Maps a ZA rating level to its drawable badge and gives no advisory icons. initStrings, run from
 * the companion's init when the class is initialized, sets every rating key before
 * getRatingIconResource compares against them. Reading a lateinit key before that assignment would
 * throw UninitializedPropertyAccessException.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

internal class ZACountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board = AdvisoryBoard.ZA

    /**
     * Branches are tested top to bottom with equals on ratingLevel, unchanged in case, so the A
     * key is tried first and the PG key last. If two keys held the same text, the earlier branch
     * would win. No match, or a null level, returns null, and small is ignored.
     */
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? = when (val ratingValue = ratingDetails.ratingLevel) {
        aRatingKey -> R.drawable.za_ratings_a
        tenTwelvePgRatingKey -> R.drawable.za_ratings_1012pg
        thirteenRatingKey -> R.drawable.za_ratings_13
        sixteenRatingKey -> R.drawable.za_ratings_16
        eighteenRatingKey -> R.drawable.za_ratings_18
        pgRatingKey -> R.drawable.za_ratings_pg
        else -> null
    }

    /**
     * Always null, because this board has no advisory icons.
     */
    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ): Int? = null

    companion object {
        private lateinit var pgRatingKey: String
        private lateinit var thirteenRatingKey: String
        private lateinit var tenTwelvePgRatingKey: String
        private lateinit var sixteenRatingKey: String
        private lateinit var eighteenRatingKey: String
        private lateinit var aRatingKey: String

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
            pgRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            thirteenRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            tenTwelvePgRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            sixteenRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            eighteenRatingKey = ESCountryContentAdvisoryProvider.decryptString("")
            aRatingKey = ESCountryContentAdvisoryProvider.decryptString("")

            ratingDetailsName = ESCountryContentAdvisoryProvider.decryptString("")

            contextName = ESCountryContentAdvisoryProvider.decryptString("")
            idName = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
