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

        init {
            gKey = ESCountryContentAdvisoryProvider.decodeString("")
            pgKey = ESCountryContentAdvisoryProvider.decodeString("")
            restricted13Key = ESCountryContentAdvisoryProvider.decodeString("")
            rp13Key = ESCountryContentAdvisoryProvider.decodeString("")
            rating13Key = ESCountryContentAdvisoryProvider.decodeString("")
            restricted16Key = ESCountryContentAdvisoryProvider.decodeString("")
            rp16Key = ESCountryContentAdvisoryProvider.decodeString("")
            rating16Key = ESCountryContentAdvisoryProvider.decodeString("")
            mKey = ESCountryContentAdvisoryProvider.decodeString("")
            restricted18Key = ESCountryContentAdvisoryProvider.decodeString("")
            rp18Key = ESCountryContentAdvisoryProvider.decodeString("")
            rating18Key = ESCountryContentAdvisoryProvider.decodeString("")
            restricted15Key = ESCountryContentAdvisoryProvider.decodeString("")
            rp15Key = ESCountryContentAdvisoryProvider.decodeString("")
        }
    }

    val board: AdvisoryBoard = AdvisoryBoard.NZ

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

    override fun getAdvisoryIconResource(context: Context, id: String): Int? =
        null
}
