/*
 * Reports whether the app may post notifications by asking the Android NotificationManagerCompat
 * built from the given context, and wraps the answer in the project's result type.
 */
package app.platform

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.deeplink.NotificationStoreImpl
import app.logging.AccessClientBase
import app.logging.LogSink
import app.result.Failure
import app.result.NetResult
import app.result.Success
import app.deeplink.ErrorWrapper

internal class NotificationManagerImpl(
    context: Context,
    override val logger: LogSink,
    override val tag: String,
) : NotificationStoreImpl, AccessClientBase {

    private val notificationManager = NotificationManagerCompat.from(context)

    /** Whether the user lets the game post notifications. */
    override fun areNotificationsEnabled(): NetResult<Boolean> = try {
        Success(notificationManager.areNotificationsEnabled())
    } catch (throwable: Throwable) {
        Failure(ErrorWrapper(throwable))
    }

    companion object
}
