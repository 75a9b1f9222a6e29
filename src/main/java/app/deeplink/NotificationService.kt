package app.deeplink

import app.result.NetResult
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * Tells the backend of the player's push token and of what happened to a notification.
 */
interface NotificationService {
    suspend fun registerToken(notificationToken: NotificationToken): NetResult<Unit>

    suspend fun revokeToken(notificationToken: NotificationToken): NetResult<Unit>

    suspend fun notifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String): NetResult<Unit>
}
