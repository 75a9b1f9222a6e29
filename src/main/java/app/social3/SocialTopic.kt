package app.social3

/**
 * The real-time topics of the social features; an event's topic is matched against [topicName].
 */
enum class SocialTopic(val topicName: String) {
    PRESENCE("social-presence"),
    INVITE_RECEIVED("social-invite-received"),
    INVITE_ACCEPTED("social-invite-accepted"),
    INVITE_WITHDRAWN("social-invite-withdrawn"),
    FRIENDSHIP_REMOVED("social-friendship-removed"),
    BLOCKED("social-blocked"),
    UNBLOCKED("social-unblocked"),
    ECHO("ngp-sdk-echo"),
}
