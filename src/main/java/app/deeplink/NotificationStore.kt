package app.deeplink

import app.result.NetResult

/** Keeps the game's push token on the device. */
interface NotificationStore {
    fun writeToken(token: String): NetResult<Unit>

    fun readNotificationToken(): NetResult<NotificationToken?>
}
