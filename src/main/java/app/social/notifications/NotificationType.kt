package app.social.notifications

/**
 * What a social notification tells the player about.
 */
enum class NotificationType {
    INCOMING_INVITE,
    OUTGOING_INVITE_ACCEPTED,
}
