package app.social.state

import com.netflix.mediaclient.android.app.Status

/**
 * The answer of the game access check: its status, the renewed tokens and their expiry, and why
 * access is limited ([details]) or denied ([error]).
 */
data class SocialState(
    val status: Status,
    val token: String?,
    val ngpToken: String?,
    val details: SocialPair?,
    val error: SocialKey?,
    val tokenExpirationEpoch: Double?,
)

/** Why access is limited, and the text to show for it. */
class SocialPair(private val reason: String?, private val message: String?) {
    fun reason() = reason

    fun message() = message
}

/** Why access is denied, and the text to show for it. */
class SocialKey(private val code: String?, private val detail: String?) {
    fun code() = code

    fun detail() = detail
}
