package app.deeplink

import app.result.NetResult

/** Tells whether the user lets the game post notifications. */
interface NotificationStoreImpl {
    fun areNotificationsEnabled(): NetResult<Boolean>
}
