/*
 * Maps a title's ratingLevel to one of six Brazilian rating drawables shared with
 * BRCountryContentAdvisoryProvider, or to null when none matches, and never gives an advisory
 * icon. Its six level strings are companion fields filled through initStrings(false) when the
 * companion initializes.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * BRPLAYContentAdvisoryProvider - Content advisory for the BR_PLAY board.
 */
class BRPLAYContentAdvisoryProvider  : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.BR_PLAY

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails,
            small: Boolean): Int? {
        // Unlike the BR provider, this compares ratingLevel exactly, with no case folding. A level
        // that differs from rating16Level only in case falls to the -1 sentinel, while an exact
        // match yields ca_br_ratings_16.
        val iconResource = when (ratingDetails.ratingLevel) {
            ratingLLevel -> R.drawable.ca_br_ratings_l
            rating10Level -> R.drawable.ca_br_ratings_10
            rating12Level -> R.drawable.ca_br_ratings_12
            rating14Level -> R.drawable.ca_br_ratings_14
            rating16Level -> R.drawable.ca_br_ratings_16
            rating18Level -> R.drawable.ca_br_ratings_18
            else -> -1
        }

        // The -1 sentinel fails the positive check, so the method returns null instead.
        iconResource.takeIf { it > 0 }?.let {
            return it
        }
        return null
    }

    // region    Constants
    companion object {
        lateinit var ratingLLevel: String
        lateinit var rating10Level: String
        lateinit var rating12Level: String
        lateinit var rating14Level: String
        lateinit var rating16Level: String
        lateinit var rating18Level: String

        lateinit var idParamName: String
        lateinit var ratingDetailsParamName: String
        lateinit var contextParamName: String

        init {
            initStrings(false)
        }

        // Fills the lookup strings; with recall set, they are filled once more first.
        @JvmStatic
        fun initStrings(recall: Boolean) {
            // The nested call gets false, so passing true assigns all nine fields twice and the
            // recursion stops at one level.
            if (recall) initStrings(false)
            ratingLLevel = ESCountryContentAdvisoryProvider.decryptString("")
            rating18Level = ESCountryContentAdvisoryProvider.decryptString("")
            idParamName =
                ESCountryContentAdvisoryProvider.decryptString("")
            rating12Level = ESCountryContentAdvisoryProvider.decryptString("")
            contextParamName =
                ESCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName =
                ESCountryContentAdvisoryProvider.decryptString("")
            rating14Level = ESCountryContentAdvisoryProvider.decryptString("")
            rating16Level = ESCountryContentAdvisoryProvider.decryptString("")
            rating10Level = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }
    // endregion Constants
}
