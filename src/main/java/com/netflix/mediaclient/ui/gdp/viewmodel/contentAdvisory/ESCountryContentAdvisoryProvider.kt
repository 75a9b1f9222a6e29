/*
 * Returns the drawable for an ES rating level by matching it against keys kept in the companion,
 * and gives no advisory icon for any id. The companion sets those keys when the class is
 * initialized, each through decryptString. That method builds a character table on its first call
 * and keeps it in xorKeyTable, and the ESRB, GRAC and IARC providers call the same method, so all
 * four share that table.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * Maps Spanish (ES) rating levels to their drawable resources.
 */
class ESCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ES
    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ) : Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Levels are compared by string equality in branch order, so if two keys ever held the
        // same value the earlier branch would win; a level matching no key becomes -1.
        val resource = when(ratingDetails.ratingLevel) {
            ratingKey0 -> R.drawable.ca_es_ratings_0
            ratingKey7 -> R.drawable.ca_es_ratings_7
            ratingKey12 -> R.drawable.ca_es_ratings_12
            ratingKey16 -> R.drawable.ca_es_ratings_16
            ratingKey18 -> R.drawable.ca_es_ratings_18
            else -> -1
        }

        // Android resource IDs are positive, so this turns the -1 fallback into null and passes
        // every matched drawable through.
        return if (resource > 0) resource else null
    }

    companion object {


        private lateinit var idParamName: String
        private lateinit var contextParamName: String
        private lateinit var ratingDetailsParamName: String

        // ratingLevel values
        private lateinit var ratingKey0: String
        private lateinit var ratingKey7: String
        private lateinit var ratingKey12: String
        private lateinit var ratingKey16: String
        private lateinit var ratingKey18: String


        /**
         * Runs when the class is initialized, so every lateinit key is set before
         * getRatingIconResource reads it.
         */
        init {
            initStrings(false)
        }

        /**
         * With reinit true, a full pass with reinit false runs first and then each key is assigned
         * again; decryptString is deterministic, so both passes give the same values.
         */
        fun initStrings(reinit: Boolean) {
            if(reinit) {
                initStrings(false)
            }

            idParamName = decryptString("")
            contextParamName = decryptString("")
            ratingDetailsParamName = decryptString("")
            ratingKey0 = decryptString("")
            ratingKey7 = decryptString("")
            ratingKey12 = decryptString("")
            ratingKey16 = decryptString("")
            ratingKey18 = decryptString("")
        }

        /**
         * Built lazily on the first decryptString call and then reused by every later call from
         * any of the four providers.
         */
        var xorKeyTable: CharArray? = null
        fun decryptString(input: String): String  {
            // Simple XOR based table key initialization is done here as custom decryption starts on first call
            // to decryptString() method.
            if (xorKeyTable == null) {
                // The table has 32767 entries, so an input of 32767 or more characters indexes
                // past its end and throws ArrayIndexOutOfBoundsException.
                xorKeyTable = CharArray(Short.MAX_VALUE.toInt())
                var seed = 3
                for (i in 0 until Short.MAX_VALUE) {
                    // Each entry stays in 0..62 because the sum is non-negative and reduced mod
                    // 63; for example, i = 0 gives (3 + (3 xor 0) + 10) % 63 = 16.
                    seed = (seed + (seed xor i) + 10) % 63
                    xorKeyTable!![i] = seed.toChar()
                }
            }
            val result = CharArray(input.length)
            var i = 0
            val len = input.length
            val inputCharArray = input.toCharArray()
            while (i < len) {
                // Character i is XORed with table entry i, so the output keeps the input's length
                // and applying the method to its own output gives the input back.
                result[i] = (inputCharArray[i].code xor xorKeyTable!![i].code).toChar()
                i += 1
            }
            return String(result)
        }
    }
}
