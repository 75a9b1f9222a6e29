/*
 * Resolves a rating level and content-descriptor ids to ic_pegi drawables. Five rating keys and
 * seven advisory keys are set once in the companion object from
 * ESCountryContentAdvisoryProvider.decryptString during class initialization. Ratings are matched
 * on ratingLevel, and advisories on the raw id, both without case folding. A miss in either lookup
 * yields -1, which takeIf turns into null, so callers receive a positive resource id or null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class PEGIContentAdvisoryProvider : CountryContentAdvisoryProvider {

    companion object {
        private lateinit var rating3Key: String
        private lateinit var rating7Key: String
        private lateinit var rating12Key: String
        private lateinit var rating16Key: String
        private lateinit var rating18Key: String

        private lateinit var violenceKey: String
        private lateinit var drugsKey: String
        private lateinit var sexKey: String
        private lateinit var discriminationKey: String
        private lateinit var languageKey: String
        private lateinit var fearKey: String
        private lateinit var gamblingKey: String

        /**
         * Each of the twelve lateinit keys needs an assignment here, or the first lookup that
         * reaches its branch throws UninitializedPropertyAccessException.
         */
        init {
            rating3Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating7Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating12Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating16Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating18Key = ESCountryContentAdvisoryProvider.decryptString("")

            violenceKey = ESCountryContentAdvisoryProvider.decryptString("")
            drugsKey = ESCountryContentAdvisoryProvider.decryptString("")
            sexKey = ESCountryContentAdvisoryProvider.decryptString("")
            discriminationKey = ESCountryContentAdvisoryProvider.decryptString("")
            languageKey = ESCountryContentAdvisoryProvider.decryptString("")
            fearKey = ESCountryContentAdvisoryProvider.decryptString("")
            gamblingKey = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }

    /**
     * Marks this provider as serving the PEGI board.
     */
    val board: AdvisoryBoard = AdvisoryBoard.PEGI

    /**
     * Keyed on ratingLevel, not ratingValue or ratingId. For example, a level equal to rating12Key
     * returns ic_pegi_12. A level that matches none of the five keys gives -1 and then null.
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? =
        when (ratingDetails.ratingLevel) {
            rating3Key -> R.drawable.ic_pegi_3
            rating7Key -> R.drawable.ic_pegi_7
            rating12Key -> R.drawable.ic_pegi_12
            rating16Key -> R.drawable.ic_pegi_16
            rating18Key -> R.drawable.ic_pegi_18
            else -> -1
        }.takeIf { it > 0 }

    /**
     * The branch order differs from the declaration order, but each key maps to a single drawable.
     * An id outside the seven keys produces -1, which becomes null.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? =
        when (id) {
            violenceKey -> R.drawable.ic_pegi_violence
            drugsKey -> R.drawable.ic_pegi_drugs
            sexKey -> R.drawable.ic_pegi_sex
            discriminationKey -> R.drawable.ic_pegi_discrimination
            gamblingKey -> R.drawable.ic_pegi_gambling
            languageKey -> R.drawable.ic_pegi_language
            fearKey -> R.drawable.ic_pegi_fear
            else -> -1
        }.takeIf { it > 0 }
}
