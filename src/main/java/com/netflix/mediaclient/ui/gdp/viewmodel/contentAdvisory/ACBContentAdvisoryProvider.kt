/*
 * Maps a rating level to one of five ACB drawable ids, or to null when none matches, and never
 * supplies an advisory icon. The level strings it compares against are companion fields, which the
 * companion's init block fills through initStrings(false) on first use, before
 * getRatingIconResource reads them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * ACBContentAdvisoryProvider - Content advisory for the ACB board.
 */
class ACBContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board: AdvisoryBoard = AdvisoryBoard.ACB

    /**
     * Returns null for every id, so callers never get an advisory icon from this board.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails,
            small: Boolean): Int? {
        // Branches are tried in order and the first equal string wins: a level equal to
        // ratingMLevel yields R.drawable.ic_acb_m, and one matching none yields the -1 sentinel.
        var iconResource = when (ratingDetails.ratingLevel) {
            ratingGLevel -> R.drawable.ic_acb_g
            ratingPgLevel -> R.drawable.ic_acb_pg
            ratingMLevel -> R.drawable.ic_acb_m
            ratingMaLevel -> R.drawable.ic_acb_ma
            rating18Level -> R.drawable.ic_acb_18
            else -> -1
        }

        // Resource ids are positive, so only the -1 sentinel, or any non-positive id, becomes null
        // below.
        iconResource.takeIf { it > 0 }?.let {
            return it
        }

        return null
    }

    companion object {
        lateinit var ratingGLevel: String
        lateinit var ratingPgLevel: String
        lateinit var ratingMLevel: String
        lateinit var ratingMaLevel: String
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
            // The inner call passes false, so the recursion stops after one level and every field
            // is assigned twice.
            if (recall)
                initStrings(false)

            ratingDetailsParamName = ESCountryContentAdvisoryProvider.decryptString("")
            ratingGLevel = ESCountryContentAdvisoryProvider.decryptString("")
            idParamName = ESCountryContentAdvisoryProvider.decryptString("")
            ratingMaLevel = ESCountryContentAdvisoryProvider.decryptString("")
            ratingMLevel = ESCountryContentAdvisoryProvider.decryptString("")
            ratingPgLevel = ESCountryContentAdvisoryProvider.decryptString("")
            contextParamName = ESCountryContentAdvisoryProvider.decryptString("")
            rating18Level = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
