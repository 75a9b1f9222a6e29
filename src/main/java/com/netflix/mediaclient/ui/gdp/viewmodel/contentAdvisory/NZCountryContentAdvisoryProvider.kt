/*
 * Resolves a rating id to one of the ic_nz_ratings drawables and supplies no advisory icons. The
 * companion object sets fourteen keys from ESCountryContentAdvisoryProvider.decryptString when the
 * class is initialized. The rating lookup compares ratingId against those keys without any case
 * change, which differs from the NICAM provider's uppercased ratingValue. Every miss becomes -1
 * and then null through takeIf, so callers see a positive drawable id or null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class NZCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    companion object {
        private lateinit var gKey: String
        private lateinit var pgKey: String
        private lateinit var mKey: String
        private lateinit var rating13Key: String
        private lateinit var rp13Key: String
        private lateinit var restricted13Key: String
        private lateinit var rating16Key: String
        private lateinit var rp16Key: String
        private lateinit var restricted16Key: String
        private lateinit var rating18Key: String
        private lateinit var rp18Key: String
        private lateinit var restricted18Key: String
        private lateinit var rp15Key: String
        private lateinit var restricted15Key: String

        /**
         * All fourteen lateinit keys must be assigned here. If one were left unset, the rating
         * lookup would throw UninitializedPropertyAccessException when the when-expression reached
         * its branch. The assignment order does not follow the declaration order, and only the
         * branch order below decides which key is tested first.
         */
        init {
            gKey = ESCountryContentAdvisoryProvider.decryptString("")
            pgKey = ESCountryContentAdvisoryProvider.decryptString("")
            restricted13Key = ESCountryContentAdvisoryProvider.decryptString("")
            rp13Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating13Key = ESCountryContentAdvisoryProvider.decryptString("")
            restricted16Key = ESCountryContentAdvisoryProvider.decryptString("")
            rp16Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating16Key = ESCountryContentAdvisoryProvider.decryptString("")
            mKey = ESCountryContentAdvisoryProvider.decryptString("")
            restricted18Key = ESCountryContentAdvisoryProvider.decryptString("")
            rp18Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating18Key = ESCountryContentAdvisoryProvider.decryptString("")
            restricted15Key = ESCountryContentAdvisoryProvider.decryptString("")
            rp15Key = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }

    /**
     * Tags this provider with the NZ board that the ic_nz_ratings artwork belongs to.
     */
    val board: AdvisoryBoard = AdvisoryBoard.NZ

    /**
     * ratingId is evaluated once and then tested against each key in branch order. For example, an
     * id equal to rp16Key returns ic_nz_ratings_rp_16. An id equal to none of the keys reaches -1,
     * which takeIf converts to null.
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? =
        when (ratingDetails.ratingId) {
            gKey -> R.drawable.ic_nz_ratings_g
            pgKey -> R.drawable.ic_nz_ratings_pg
            mKey -> R.drawable.ic_nz_ratings_m
            rating13Key -> R.drawable.ic_nz_ratings_13
            rp13Key -> R.drawable.ic_nz_ratings_rp_13
            restricted13Key -> R.drawable.ic_nz_ratings_restricted_13
            rating16Key -> R.drawable.ic_nz_ratings_16
            rp16Key -> R.drawable.ic_nz_ratings_rp_16
            restricted16Key -> R.drawable.ic_nz_ratings_restricted_16
            rating18Key -> R.drawable.ic_nz_ratings_18
            rp18Key -> R.drawable.ic_nz_ratings_rp_18
            restricted18Key -> R.drawable.ic_nz_ratings_restricted_18
            rp15Key -> R.drawable.ic_nz_ratings_rp_15
            restricted15Key -> R.drawable.ic_nz_ratings_restricted_15
            else -> -1
        }.takeIf { it > 0 }

    /**
     * This board has no advisory artwork here, so every id gets null.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? =
        null
}
