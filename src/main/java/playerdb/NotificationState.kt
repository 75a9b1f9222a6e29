package playerdb

/**
 * Whether the player was, or is still to be, told about an invite or an accepted invite; kept in the
 * social table by its value.
 */
enum class NotificationState(val value: Int) {
    NONE(0),
    NOTIFY_ON_INCOMING_INVITE(1),
    NOTIFIED_ON_INCOMING_INVITE(2),
    NOTIFY_ON_OUTGOING_INVITE_ACCEPTED(3),
    NOTIFIED_ON_CONNECTION(4);

    companion object {
        fun resolve(
            currentNotification: NotificationState,
            currentRelationship: PresenceType,
            newRelationship: PresenceType,
            isNewUser: Boolean,
        ): NotificationState = NotificationStateResolver().resolveNotificationState(
            currentNotification, currentRelationship, newRelationship, isNewUser
        )
    }
}
