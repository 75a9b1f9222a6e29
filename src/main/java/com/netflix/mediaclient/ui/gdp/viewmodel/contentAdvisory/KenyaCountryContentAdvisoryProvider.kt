/*
 * Maps rating ids to KFCB rating drawables and supplies no advisory icons. The rating keys are
 * mutable companion fields filled by initStrings. The companion's init block runs that method
 * before the first access to any of those fields, so getRatingIconResource always compares against
 * assigned values.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class KenyaCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    companion object {
        var contextParamName: String = ""
        var ratingGe: String = ""
        var ratingPg: String = ""
        var rating16: String = ""
        var ratingPg13: String = ""
        var rating18: String = ""
        var ratingDetailsParamName: String = ""
        var idParamName: String = ""
        /**
         * With flag true it first calls itself with false and then repeats the same assignments;
         * either way all eight fields are overwritten with fresh decryptString results.
         */
        fun initStrings(flag: Boolean) {
            if (flag) {
                initStrings(false)
            }
            contextParamName=ESCountryContentAdvisoryProvider.decryptString("")
            ratingGe=ESCountryContentAdvisoryProvider.decryptString("")
            ratingPg13=ESCountryContentAdvisoryProvider.decryptString("")
            rating16=ESCountryContentAdvisoryProvider.decryptString("")
            idParamName=ESCountryContentAdvisoryProvider.decryptString("")
            rating18=ESCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName=ESCountryContentAdvisoryProvider.decryptString("")
            ratingPg=ESCountryContentAdvisoryProvider.decryptString("")
        }
        init {
            initStrings(false)
        }

    }

    val board = AdvisoryBoard.KFCB

    override fun getAdvisoryIconResource(context: Context, id: String) = null

    /**
     * First match wins in the listed order. The fields are public vars, so reassigning one changes
     * which rating it matches.
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        return when(ratingDetails.ratingId) {
            ratingGe -> R.drawable.kfcb_ratings_ge
            ratingPg -> R.drawable.kfcb_ratings_pg
            rating16 -> R.drawable.kfcb_ratings_16
            ratingPg13 -> R.drawable.kfcb_ratings_pg13
            rating18 -> R.drawable.kfcb_ratings_18
            else -> null
        }
    }
}
