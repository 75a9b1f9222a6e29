package app.deeplink

import app.result.NetResult

/**
 * The device's notification settings, as the client reads them before it registers a token.
 */
interface NotificationStoreImpl {
    fun areNotificationsEnabled(): NetResult<Boolean>
}
