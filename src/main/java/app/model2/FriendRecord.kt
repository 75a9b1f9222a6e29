package app.model2

/**
 * Who may see what the player is playing: the online visibility setting.
 */
enum class FriendRecord {
    ONLY_FRIENDS,
    ONLY_YOU,
}
