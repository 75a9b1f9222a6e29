package app.deeplink

import app.result.NetResult

/** Registers the game's push token with the backend, or revokes it. */
interface NotificationService {
    suspend fun registerToken(notificationToken: String): NetResult<Unit>

    suspend fun revokeToken(notificationToken: String): NetResult<Unit>
}
