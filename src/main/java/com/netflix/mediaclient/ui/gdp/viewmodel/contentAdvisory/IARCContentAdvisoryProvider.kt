/*
 * Returns the drawable for an IARC rating level by testing it against five keys held in the
 * companion, and supplies no advisory icon for any id. The companion assigns the keys at class
 * initialization by calling ESCountryContentAdvisoryProvider.decryptString. That method keeps one
 * character table shared by all four providers and builds it lazily on its first call.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * Maps IARC rating levels to their drawable resources.
 */
class IARCContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.IARC
    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ) : Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // String equality is checked branch by branch, so the first equal key selects the
        // drawable; when no key matches, the result is -1.
        val resource = when(ratingDetails.ratingLevel) {
            ratingKey3 -> R.drawable.iarc_rating_3
            ratingKey7 -> R.drawable.iarc_rating_7
            ratingKey12 -> R.drawable.iarc_rating_12
            ratingKey16 -> R.drawable.iarc_rating_16
            ratingKey18 -> R.drawable.iarc_rating_18
            else -> -1
        }

        // Since resource IDs are positive, this returns null only for the -1 fallback.
        return if (resource > 0) resource else null
    }

    companion object {


        private lateinit var idParamName: String
        private lateinit var contextParamName: String
        private lateinit var ratingDetailsParamName: String

        // ratingLevel
        private lateinit var ratingKey3: String
        private lateinit var ratingKey7: String
        private lateinit var ratingKey12: String
        private lateinit var ratingKey16: String
        private lateinit var ratingKey18: String


        /**
         * Runs at class initialization, so no lateinit key is read before it is set.
         */
        init {
            initStrings(false)
        }

        /**
         * With reinit true, the same assignments run twice and produce equal values, because
         * decryptString is deterministic.
         */
        fun initStrings(reinit: Boolean) {
            if(reinit) {
                initStrings(false)
            }

            idParamName = ESCountryContentAdvisoryProvider.decryptString("")
            contextParamName = ESCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKey3 = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKey7 = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKey12 = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKey16 = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKey18 = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
