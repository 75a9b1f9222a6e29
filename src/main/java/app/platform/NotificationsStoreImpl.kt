/*
 * Persists one push token in the app's private SharedPreferences and reads it back, returning
 * storage errors as Failure results. Each write overwrites the previous token under a single fixed
 * key, and each read passes the stored value to NotificationToken.parseToken.
 */
package app.platform

import android.content.Context
import android.content.SharedPreferences
import app.deeplink.ErrorWrapper
import app.deeplink.NotificationStore
import app.deeplink.NotificationToken
import app.logging.AccessClientBase
import app.logging.ResultLogger
import app.result.Failure
import app.result.NetResult
import app.result.SdkLogger
import app.result.Success

class NotificationsStoreImpl(
    context: Context,
    override val logger: SdkLogger,
    override val tag: String,
) : NotificationStore, AccessClientBase {
    /**
     * MODE_PRIVATE limits the file to this app; the preferences object is fetched once and shared
     * by both methods.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    override fun writeToken(notificationToken: NotificationToken): NetResult<Unit> {
        ResultLogger.logWarning(
            this,
            "writeNotificationToken(notificationToken=$notificationToken)"
        )
        return try {
            // apply updates the in-memory copy at once and writes to disk in the background, so
            // Success does not confirm the disk write, though a later read in this process sees
            // the new token.
            prefs
                .edit()
                .putString(
                    KEY_PUSH_TOKEN,
                    notificationToken.value
                )
                .apply()
            Success(Unit)
        } catch (throwable: Throwable) {
            Failure(ErrorWrapper(throwable))
        }
    }

    /** The token that [writeToken] stored last; a failure when none is stored. */
    override fun readNotificationToken(): NetResult<NotificationToken> = try {
        NotificationToken.parseToken(prefs.getString(KEY_PUSH_TOKEN, null) ?: "")
    } catch (throwable: Throwable) {
        Failure(ErrorWrapper(throwable))
    }

    companion object {
        private const val PREFS_NAME = "nfxpref"
        private const val KEY_PUSH_TOKEN = "nf_push_token"
    }
}
