/*
 * Pairs a social player with the type of notification that concerns them.
 */
package app.social.notifications

import app.model2.SocialPlayer

data class SocialNotificationData(val socialPlayer: SocialPlayer, val notificationType: NotificationType)
