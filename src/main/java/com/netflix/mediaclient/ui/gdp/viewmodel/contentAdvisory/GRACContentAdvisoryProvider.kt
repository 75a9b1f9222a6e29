/*
 * Returns the drawable for a GRAC rating level by matching it against five keys stored in the
 * companion, and returns null for every advisory id. The keys are set once during class
 * initialization through ESCountryContentAdvisoryProvider.decryptString. The first such call
 * builds the shared character table if no provider has built it yet, and later calls reuse it.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * Maps GRAC rating levels to their drawable resources.
 */
class GRACContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.GRAC
    // No application advisories for GRAC
    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ) : Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Each branch compares the level by string equality, top to bottom; the earliest equal key
        // picks the drawable, and an unmatched level gives -1.
        val resource = when(ratingDetails.ratingLevel) {
            ratingKeyAll -> R.drawable.grac_rating_all
            ratingKey12 -> R.drawable.grac_rating_12
            ratingKey15 -> R.drawable.grac_rating_15
            ratingKey18 -> R.drawable.grac_rating_18
            ratingKey19 -> R.drawable.grac_rating_19
            else -> -1
        }

        // Because valid resource IDs are positive, this maps the -1 fallback to null and leaves
        // matched drawables unchanged.
        return if (resource > 0) resource else null
    }

    companion object {


        private lateinit var idParamName: String
        private lateinit var contextParamName: String
        private lateinit var ratingDetailsParamName: String

        // ratingLevel
        private lateinit var ratingKeyAll: String
        private lateinit var ratingKey12: String
        private lateinit var ratingKey15: String
        private lateinit var ratingKey18: String
        private lateinit var ratingKey19: String


        /**
         * Guarantees the lateinit keys are assigned before getRatingIconResource compares against
         * them.
         */
        init {
            initStrings(false)
        }

        /**
         * reinit true only prepends an identical pass with reinit false; the deterministic
         * transform leaves the same key values either way.
         */
        fun initStrings(reinit: Boolean) {
            if(reinit) {
                initStrings(false)
            }

            idParamName = ESCountryContentAdvisoryProvider.decryptString("")
            contextParamName = ESCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKeyAll = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKey12 = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKey15 = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKey18 = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKey19 = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
