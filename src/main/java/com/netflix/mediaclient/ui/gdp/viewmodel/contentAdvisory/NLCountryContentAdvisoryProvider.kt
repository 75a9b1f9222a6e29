/*
 * Maps a NICAM rating value and advisory ids to drawable resource ids. The companion object fills
 * every key once, from ESCountryContentAdvisoryProvider.decryptString, when the class is
 * initialized. The rating lookup uppercases the incoming value and compares it with those keys.
 * The advisory lookup compares the id exactly as given. Both lookups produce -1 when nothing
 * matches, and takeIf turns that into null, so callers get either a positive resource id or null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class NLCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    /**
     * The keys are lateinit and are all assigned in the init block, which runs during class
     * initialization before any instance method can read them.
     */
    companion object {
        private lateinit var rating12Key: String
        private lateinit var rating14Key: String
        private lateinit var rating16Key: String
        private lateinit var rating18Key: String

        private lateinit var ratingAlKey: String

        private lateinit var violenceKey: String
        private lateinit var fearKey: String
        private lateinit var sexKey: String
        private lateinit var discriminationKey: String
        private lateinit var drugsAlcoholKey: String
        private lateinit var courseLanguageKey: String

        init {
            rating18Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating16Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating14Key = ESCountryContentAdvisoryProvider.decryptString("")
            rating12Key = ESCountryContentAdvisoryProvider.decryptString("")
            ratingAlKey = ESCountryContentAdvisoryProvider.decryptString("")

            violenceKey = ESCountryContentAdvisoryProvider.decryptString("")
            fearKey = ESCountryContentAdvisoryProvider.decryptString("")
            sexKey = ESCountryContentAdvisoryProvider.decryptString("")
            discriminationKey = ESCountryContentAdvisoryProvider.decryptString("")
            drugsAlcoholKey = ESCountryContentAdvisoryProvider.decryptString("")
            courseLanguageKey = ESCountryContentAdvisoryProvider.decryptString("")
        }
    }

    /**
     * Tags this provider with the NICAM board, which matches the ca_nicam drawables returned
     * below.
     */
    val board: AdvisoryBoard = AdvisoryBoard.NICAM

    /**
     * Uppercasing with Locale.US keeps the comparison independent of the device locale. For
     * example, a value whose uppercase equals rating16Key yields ca_nicam_rating_16. A null
     * ratingValue makes the subject null, which matches no key, so it falls to -1 and then to
     * null. Branches are tried top to bottom and the first equal key wins.
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? =
        when (ratingDetails.ratingValue?.uppercase(Locale.US)) {
            ratingAlKey -> R.drawable.ca_nicam_rating_al
            rating12Key -> R.drawable.ca_nicam_rating_12
            rating14Key -> R.drawable.ca_nicam_rating_14
            rating16Key -> R.drawable.ca_nicam_rating_16
            rating18Key -> R.drawable.ca_nicam_rating_18
            "" -> R.drawable.ca_nicam_rating_9
            "" -> R.drawable.ca_nicam_rating_6
            else -> -1
        }.takeIf { it > 0 }

    /**
     * Unlike the rating lookup, the id is not case-normalized, so it must equal a key exactly. An
     * unmatched id gives -1, which becomes null.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? =
        when (id) {
            violenceKey -> R.drawable.ca_nicam_advisory_violence
            fearKey -> R.drawable.ca_nicam_advisory_fear
            sexKey -> R.drawable.ca_nicam_advisory_sex
            discriminationKey -> R.drawable.ca_nicam_advisory_descrimination
            drugsAlcoholKey -> R.drawable.ca_nicam_advisory_drugs_and_alcohol_abuse
            courseLanguageKey -> R.drawable.ca_nicam_advisory_course_language
            else -> -1
        }.takeIf { it > 0 }
}
