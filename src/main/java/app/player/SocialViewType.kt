package app.player

/**
 * The view of the social web page that a screen asks for.
 */
enum class SocialViewType {
    FRIENDS,
    FRIEND_REQUESTS,
    PLAYER_ACTION,
}

/**
 * How the social web view screen enters and leaves.
 */
enum class TransitionAnimation {
    FADE_IN,
    SLIDE_IN,
}
