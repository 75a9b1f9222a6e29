/*
 * Maps content-advisory ids and rating ids to drawable resource ids for the KMRB board, and
 * returns null for any id it does not know. Each lookup is a when whose keys come from
 * ESCountryContentAdvisoryProvider.decryptString at call time, so every call recomputes the keys
 * in order until one equals the input. The two methods keep no state between calls and need no
 * call order.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class KOCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

  /**
   * Board tag exposed to callers; it is the same value for every instance.
   */
  val board = AdvisoryBoard.KMRB

  /**
   * Runs the 42 conditions top to bottom, calling decryptString once per condition and comparing
   * the result to id with equals, and the first match wins. An id matching the fifth condition
   * returns ca_kmrb_advisory_sex after five calls, while an unknown id costs all 42 calls and
   * yields null. context is not read, and the return type is inferred as Int?.
   */
  override fun getAdvisoryIconResource(context: Context, id: String) =
    when (id) {
      // Each category drawable sits under several keys, so supporting a new key means adding a
      // branch, not a new resource.
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_theme
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_theme
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_theme
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_theme
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_sex
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_sex
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_sex
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_sex
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_violence
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_violence
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_violence
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_violence
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_language
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_language
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_language
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_language
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_horror
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_horror
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_horror
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_horror
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_drug
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_drug
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_drug
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_drug
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_imitable_behavior
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_imitable_behavior
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_imitable_behavior
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_imitable_behavior
      // From here the categories repeat under further keys in mixed order; if one of these keys
      // equals an earlier one, this later branch can never be reached.
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_drug
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_horror
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_imitable_behavior
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_violence
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_theme
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_sex
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_language
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_violence
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_language
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_sex
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_imitable_behavior
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_drug
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_theme
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_advisory_horror
      else -> null
    }

  /**
   * Same first-match lookup, over five keys, on ratingDetails.ratingId. small and context are
   * ignored, so small and large requests get the same drawable, and an unmatched id returns null.
   */
  override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean) =
    when (ratingDetails.ratingId) {
      // Keys are rebuilt on every call; an id matching the third condition returns
      // ca_kmrb_rating_15 after three decryptString calls.
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_rating_all
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_rating_12
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_rating_15
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_rating_18
      ESCountryContentAdvisoryProvider.decryptString("") -> R.drawable.ca_kmrb_rating_19
      else -> null
    }

  /**
   * Compile-time constants for the five rating ids; the when above builds its keys from
   * decryptString, not from these.
   */
  companion object {
    const val RATING_ID_12 = ""
    const val RATING_ID_15 = ""
    const val RATING_ID_18 = ""
    const val RATING_ID_19 = ""
    const val RATING_ID_ALL = ""
  }
}
