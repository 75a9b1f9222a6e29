/*
 * Holds a successful token result as a StatusInfo with the fixed code StatusCode.x1. It also
 * provides decryptString, which every class here uses to produce its stored texts. decryptString
 * builds its key array lazily in the shared xorKey field and then XORs input characters with it by
 * position.
 */
package accesstoken

import com.netflix.mediaclient.StatusCode
import com.unity3d.player.UnityPlayerActivity

public data class NonceToken(
    private val gwat: String,
    public override val nonce: String
) : StatusInfo {

    /**
     * Declared in the body rather than the constructor, so data-class equals, hashCode and copy
     * ignore it and use only gwat and nonce.
     */
    override val statusCode: StatusCode = StatusCode.x1

    override val token: String
        get() = gwat

    override fun toString(): String {
        return buildString {
            append(toStringPrefix)
            append(gwat)
            append(toStringSuffix)
            append(nonce)
            append(')')
        }
    }

    companion object {

        /**
         * Declared above the init block so its null initializer runs first; decryptString then
         * fills it during initStrings.
         */
        @JvmField
        var xorKey: CharArray? = null
        internal lateinit var nonceParamName: String
        internal lateinit var toStringPrefix: String
        internal lateinit var toStringSuffix: String
        internal lateinit var gwatParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(skip: Boolean) {
            if (skip) {
                initStrings(false)
            }

            nonceParamName      = decryptString(UnityPlayerActivity.adjustValue(""))
            toStringPrefix      = decryptString(UnityPlayerActivity.adjustValue(""))
            toStringSuffix      = decryptString(UnityPlayerActivity.adjustValue(""))
            gwatParamName       = decryptString(UnityPlayerActivity.adjustValue(""))
        }

        // XORs each char with a key stream that is generated once on first use
        @JvmStatic
        fun decryptString(encoded: String): String {
            if (xorKey == null) {
                // The array has 32767 entries, so an input longer than that indexes past the end
                // and throws.
                xorKey = CharArray(Short.MAX_VALUE.toInt())
                var prevVal = 3
                for (i in 0 until Short.MAX_VALUE) {
                    // The left operand is never negative, so each key entry lies in 0..62, and the
                    // XOR below only alters the low six bits of a character.
                    val nextNum = (prevVal + (prevVal xor i) + 40) % 63
                    prevVal = nextNum
                    xorKey!![i] = nextNum.toChar()
                }
            }
            val key = xorKey!!
            val decoded = CharArray(encoded.length)
            val fromCharArray = encoded.toCharArray()
            for (i in decoded.indices) {
                decoded[i] = (key[i].code xor fromCharArray[i].code).toChar()
            }
            return String(decoded)
        }
    }
}
