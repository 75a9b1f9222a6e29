package checkaccess

import com.netflix.mediaclient.android.app.Status

/**
 * What the backend's access check answered: the renewed access token and the session it opened with its
 * duration, or the limit ([error]) or denial ([failure]) that stops the player.
 */
data class CheckAccessResult(
    @JvmField val status: Status,
    @JvmField val accessToken: String?,
    @JvmField val sessionId: String?,
    @JvmField val error: CheckAccessError?,
    @JvmField val failure: CheckAccessFailure?,
    @JvmField val duration: Double?,
)

/** A limit that the player reached, by its key, with the message to show. */
data class CheckAccessError(val key: String?, val message: String?)

/** Why the backend denied access, by its code, with the message to show. */
data class CheckAccessFailure(val code: String, val message: String?)
