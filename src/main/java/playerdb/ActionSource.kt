package playerdb

/**
 * The social action a player started from a list or sheet; its progress is kept per action.
 */
enum class ActionSource {
    INVITE,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT,
}
