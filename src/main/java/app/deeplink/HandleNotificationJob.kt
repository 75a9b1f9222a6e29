/*
 * Binds one notification event and tag, so the owner's handling runs later when the job is
 * invoked.
 */
package app.deeplink

import com.netflix.games.messaging.notifications.NotificationEvent

internal class HandleNotificationJob(
    private val owner: NotificationsClientImpl,
    private val event: NotificationEvent,
    private val tag: String
) {
    suspend operator fun invoke() = owner.handleNotification(event, tag)
}
