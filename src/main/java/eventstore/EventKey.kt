package eventstore

/** The preference keys under which the game session keeps its last gameplay events. */
enum class EventKey(val key: String) {
    GAME_PLAY_EVENT_START("game_play_event_start"),
    GAME_PLAY_EVENT_STOP("game_play_event_stop"),
    GAME_PLAY_EVENT_HEARTBEAT("game_play_event_heartbeat"),
}
