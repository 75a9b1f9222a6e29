/*
 * Maps a social event topic to the presence type stored for a relationship update.
 */
package app.social3

import playerdb.PresenceType

fun SocialTopic.toFriendStatus(): PresenceType {
    val socialTopic = this
    // Only BLOCKED, INVITE_ACCEPTED and INVITE_RECEIVED give a type other than NONE; any topic not
    // listed falls to NONE.
    val result = when (socialTopic) {
        SocialTopic.BLOCKED -> PresenceType.BLOCKED

        SocialTopic.PRESENCE -> PresenceType.NONE
        SocialTopic.UNBLOCKED -> PresenceType.NONE // hmmm. this is really just "none"?
        SocialTopic.INVITE_ACCEPTED -> PresenceType.CONNECTED
        SocialTopic.INVITE_WITHDRAWN -> PresenceType.NONE
        SocialTopic.FRIENDSHIP_REMOVED -> PresenceType.NONE
        SocialTopic.INVITE_RECEIVED -> PresenceType.INCOMING_INVITE
        else -> PresenceType.NONE
    }
    return result
}
