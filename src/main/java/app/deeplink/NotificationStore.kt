package app.deeplink

import app.result.NetResult

/**
 * Keeps the push token across starts.
 */
interface NotificationStore {
    fun writeToken(notificationToken: NotificationToken): NetResult<Unit>

    fun readNotificationToken(): NetResult<NotificationToken>
}
