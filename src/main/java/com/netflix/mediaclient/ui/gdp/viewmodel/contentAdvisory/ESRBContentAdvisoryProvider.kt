/*
 * Returns the drawable for an ESRB rating level by comparing it with five keys held in the
 * companion, and never returns an advisory icon. The companion fills the keys when the class is
 * initialized, each through ESCountryContentAdvisoryProvider.decryptString. That call initializes
 * that provider's companion too and uses the character table it shares with the other providers.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * Maps ESRB rating levels to their drawable resources.
 */
class ESRBContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ESRB
    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ) : Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Branches are tried in order by string equality, so the first matching key decides the
        // drawable; a level equal to no key falls to -1.
        val resource = when(ratingDetails.ratingLevel) {
            ratingKeyAO -> R.drawable.esrb_rating_ao
            ratingKeyM -> R.drawable.esrb_rating_m
            ratingKeyE -> R.drawable.esrb_rating_e
            ratingKeyE10 -> R.drawable.esrb_rating_e10
            ratingKeyT -> R.drawable.esrb_rating_t
            else -> -1
        }

        // Resource IDs are positive, so only the -1 fallback becomes null here.
        return if (resource > 0) resource else null
    }

    companion object {


        private lateinit var idParamName: String
        private lateinit var contextParamName: String
        private lateinit var ratingDetailsParamName: String

        // ratingLevel
        private lateinit var ratingKeyAO: String
        private lateinit var ratingKeyM: String
        private lateinit var ratingKeyE: String
        private lateinit var ratingKeyE10: String
        private lateinit var ratingKeyT: String


        /**
         * Assigns every lateinit key before any instance can read one.
         */
        init {
            initStrings(false)
        }

        /**
         * Passing true only adds an identical earlier pass, so the keys end with the same values
         * either way.
         */
        fun initStrings(reinit: Boolean) {
            if(reinit) {
                initStrings(false)
            }

            idParamName = ESCountryContentAdvisoryProvider.decryptString("")
            contextParamName = ESCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKeyAO = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKeyM = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKeyE = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKeyE10 = ESCountryContentAdvisoryProvider.decryptString("")
            ratingKeyT = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
