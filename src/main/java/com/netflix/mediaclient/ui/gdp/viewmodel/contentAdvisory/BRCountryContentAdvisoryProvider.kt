/*
 * Picks a Brazilian rating drawable from a title's ratingValue after upper-casing it, or returns
 * null when no branch matches, and never gives an advisory icon. The comparison strings are
 * companion fields filled by initStrings(false) from the companion's init block, so first use of
 * the class sets them before any lookup. There are eleven rating constants, split between plain
 * and A-named drawables.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class BRCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board = AdvisoryBoard.BRAZIL

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails,
            small: Boolean): Int? {
        // Upper-casing with Locale.US keeps the mapping independent of the device locale, for
        // example the Turkish dotted i, so constants are matched against an upper-case form. A
        // null ratingValue makes the subject null, which equals no branch and reaches the -1
        // sentinel.
        val iconResource = when (ratingDetails.ratingValue?.uppercase(Locale.US)) {
            "" -> R.drawable.ca_br_ratings_l
            rating10Value -> R.drawable.ca_br_ratings_10
            rating12Value -> R.drawable.ca_br_ratings_12
            rating14Value -> R.drawable.ca_br_ratings_14
            rating16Value -> R.drawable.ca_br_ratings_16
            rating18Value -> R.drawable.ca_br_ratings_18
            // Each A-named constant picks its own ca_br_ratings_a drawable, distinct from the
            // plain number variants above: rating14AValue yields ca_br_ratings_a14 while
            // rating14Value yields ca_br_ratings_14.
            ratingAlValue -> R.drawable.ca_br_ratings_al
            rating10AValue -> R.drawable.ca_br_ratings_a10
            rating12AValue -> R.drawable.ca_br_ratings_a12
            rating14AValue -> R.drawable.ca_br_ratings_a14
            rating16AValue -> R.drawable.ca_br_ratings_a16
            rating18AValue -> R.drawable.ca_br_ratings_a18
            else -> -1
        }

        // Only positive ids are returned, so the -1 sentinel becomes null.
        iconResource.takeIf { it > 0 }?.let {
            return it
        }

        return null
    }

    // region    Constants
    companion object {
        lateinit var rating10Value: String
        lateinit var rating12Value: String
        lateinit var rating14Value: String
        lateinit var rating16Value: String
        lateinit var rating18Value: String
        lateinit var ratingAlValue: String
        lateinit var rating10AValue: String
        lateinit var rating12AValue: String
        lateinit var rating14AValue: String
        lateinit var rating16AValue: String
        lateinit var rating18AValue: String
        lateinit var upperRatingValueName: String

        lateinit var localeParamName: String

        lateinit var idParamName: String
        lateinit var ratingDetailsParamName: String
        lateinit var contextParamName: String

        init {
            initStrings(false)
        }

        // Fills the lookup strings; with recall set, they are filled once more first.
        @JvmStatic
        fun initStrings(recall: Boolean) {
            // Passing true fills every field twice, since the nested call runs with false and
            // cannot recurse further.
            if (recall) initStrings(false)
            rating16AValue = ESCountryContentAdvisoryProvider.decryptString("")
            localeParamName =
                ESCountryContentAdvisoryProvider.decryptString("")
            rating12AValue = ESCountryContentAdvisoryProvider.decryptString("")
            rating14Value = ESCountryContentAdvisoryProvider.decryptString("")
            rating18AValue = ESCountryContentAdvisoryProvider.decryptString("")
            ratingAlValue = ESCountryContentAdvisoryProvider.decryptString("")
            rating10Value = ESCountryContentAdvisoryProvider.decryptString("")
            rating14AValue = ESCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName =
                ESCountryContentAdvisoryProvider.decryptString("")
            contextParamName =
                ESCountryContentAdvisoryProvider.decryptString("")
            rating12Value = ESCountryContentAdvisoryProvider.decryptString("")
            idParamName =
                ESCountryContentAdvisoryProvider.decryptString("")
            upperRatingValueName =
                ESCountryContentAdvisoryProvider.decryptString("")
            rating10AValue = ESCountryContentAdvisoryProvider.decryptString("")
            rating18Value = ESCountryContentAdvisoryProvider.decryptString("")
            rating16Value = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }
    // endregion Constants
}
