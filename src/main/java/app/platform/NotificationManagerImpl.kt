package app.platform

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.deeplink.NotificationStoreImpl
import app.logging.AccessClientBase
import app.logging.LogSink

internal class NotificationManagerImpl(
    context: Context,
    private val logger: LogSink,
    tag: String,
) : NotificationStoreImpl, AccessClientBase {

    /**
     * NotificationManagerCompat.from wraps the system notification service for the given context.
     */
    private val notificationManager = NotificationManagerCompat.from(context)

    override fun getName() = "NotificationManagerImpl"

    override fun getLogger() = logger

    companion object
}
