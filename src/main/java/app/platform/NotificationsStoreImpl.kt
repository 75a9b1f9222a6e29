package app.platform

import android.content.Context
import android.content.SharedPreferences
import com.netflix.games.NetflixResult
import app.deeplink.ErrorWrapper
import app.deeplink.NotificationStore
import app.deeplink.NotificationToken
import app.logging.AccessClientBase
import app.logging.LogSink
import app.logging.ResultLogger
import app.result.Failure
import app.result.NetResult
import app.result.SdkLogger
import app.result.Success

class NotificationsStoreImpl(
    context: Context,
    private val logger: SdkLogger,
    tag: String,
) : NotificationStore, AccessClientBase {
    /**
     * This file is private to the app and shared by every instance that uses `PREFS_NAME`.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    override fun logResult(transform: Function1<Any?, Any?>, fb: NetflixResult): NetflixResult {
        return ResultLogger.logResultFailure(this, fb, transform)
    }

    override fun name(): String {
        return "NotificationsStoreImpl"
    }

    override fun logState(transform: NetResult, fb: Function1<Any?, Any?>): NetResult {
        return ResultLogger.logStateFailure(this, transform, fb)
    }

    override fun logSink(): LogSink {
        return logger
    }

    override fun writeToken(notificationToken: NotificationToken): NetResult {
        ResultLogger.logWarning(
            this,
            "writeNotificationToken(notificationToken=$notificationToken)"
        )
        return try {
            // `apply()` queues the disk write asynchronously. `Success` therefore means the
            // in-memory edit was made, not that it was persisted.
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

    companion object {
        /**
         * Renaming either constant leaves tokens that are already stored under the old file or
         * key.
         */
        private const val PREFS_NAME = "nfxpref"
        private const val KEY_PUSH_TOKEN = "nf_push_token"
    }
}
