package app.access

/** What an access check decided: the screen the player is sent to, or that the player has access. */
enum class AccessState {
    PLAYER_ACCESS_OK,
    SHOW_LOGIN,
    RESUME_LOGIN,
    SHOW_PROFILE_GATE,
    SKIP_PROFILE_GATE_SHOW_HOME,
    SKIP_PROFILE_GATE_SHOW_HOME_PRE_PLAY,
    TRY_OFFLINE_ON_NETWORK_ERROR,
    SHOW_ERROR,
}
