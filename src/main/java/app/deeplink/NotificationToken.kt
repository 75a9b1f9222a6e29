/*
 * Wraps a token string. parseToken rejects empty or whitespace-only input with BlankError and
 * wraps any other string in Success.
 */
package app.deeplink

import app.result.Failure
import app.result.NetResult
import app.result.Success

data class NotificationToken(val value: String) {
    companion object {
        @JvmStatic
        fun parseToken(token: String): NetResult<NotificationToken> =
            if (token.isBlank()) {
                Failure(DeepLinkError.BlankError)
            } else {
                Success(NotificationToken(token))
            }
    }
}
