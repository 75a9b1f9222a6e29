/*
 * Represents a failed result as a StatusInfo carrying a status code and an optional message, with
 * no token or nonce. Its label texts are set in the companion init by passing strings straight to
 * NonceToken.decryptString.
 */
package accesstoken

import com.netflix.mediaclient.StatusCode

public data class StatusError(
    override val statusCode: StatusCode,
    private val errorMessage: String?
) : StatusInfo {

    /**
     * token and nonce are body properties and null for every instance, so equality depends only on
     * statusCode and errorMessage.
     */
    override val token: String? = null

    override val nonce: String? = null

    override fun toString(): String {
        return buildString {
            append(toStringPrefix)
            append(statusCode)
            append(messageLabel)
            // A null message is appended as the text null.
            append(errorMessage)
            append(')')
        }
    }

    companion object {

        internal lateinit var toStringPrefix: String
        internal lateinit var statusCodeParamName: String
        internal lateinit var messageLabel: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(skip: Boolean) {
            if (skip) {
                initStrings(false)
            }
            toStringPrefix = NonceToken.decryptString("")
            statusCodeParamName = NonceToken.decryptString("")
            messageLabel = NonceToken.decryptString("")
        }
    }
}
