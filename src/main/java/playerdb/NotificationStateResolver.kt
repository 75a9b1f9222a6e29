/*
 * Computes a player's next notification state from the previous state and the relationship change.
 * With initialized set, it marks the current relationship as already notified instead of asking
 * for a new notification.
 */
package playerdb

class NotificationStateResolver() {
  fun resolveNotificationState(
    prevNotificationState: NotificationState,
    prevRelationship: PresenceType,
    newRelationship: PresenceType,
    initialized: Boolean,
  ): NotificationState  {
    if (initialized){
      return when(newRelationship){
        PresenceType.INCOMING_INVITE, PresenceType.MUTUAL_INVITE -> NotificationState.NOTIFIED_ON_INCOMING_INVITE
        PresenceType.CONNECTED -> NotificationState.NOTIFIED_ON_CONNECTION
        else -> NotificationState.NONE
      }
    }else{
      // Once a NOTIFIED_ state is recorded it is kept whatever the change, so INCOMING_INVITE to
      // CONNECTED after NOTIFIED_ON_INCOMING_INVITE stays NOTIFIED_ON_INCOMING_INVITE.
      if (prevNotificationState == NotificationState.NOTIFIED_ON_INCOMING_INVITE) return prevNotificationState
      if (prevNotificationState == NotificationState.NOTIFIED_ON_CONNECTION) return prevNotificationState
      // With no relationship change, the previous state carries over unchanged.
      if(prevRelationship == newRelationship){
        return prevNotificationState
      }
      return when(newRelationship){
        PresenceType.INCOMING_INVITE, PresenceType.MUTUAL_INVITE -> NotificationState.NOTIFY_ON_INCOMING_INVITE
        // Only a connection reached from OUTGOING_INVITE asks for a notification; any other path
        // to CONNECTED is recorded as already notified.
        PresenceType.CONNECTED ->
          if(prevRelationship == PresenceType.OUTGOING_INVITE){
            NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
          }else{
            NotificationState.NOTIFIED_ON_CONNECTION
          }
        else -> NotificationState.NONE
      }
    }
  }

}
