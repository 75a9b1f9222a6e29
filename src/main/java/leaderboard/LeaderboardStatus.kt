package leaderboard

/**
 * The outcome of a leaderboard request, with the error code that the game gets for it. NONE is a
 * request that may go ahead; SUCCESS hands the game its data.
 */
enum class LeaderboardStatus(val errorCode: Int) {
    NONE(0),
    SUCCESS(0),
    EMPTY(-1),
    UNKNOWN(-1),
    NOT_AVAILABLE(-1),
    NOT_ALLOWED(-1),
    UNSUPPORTED(-9),
    ERROR(-8),
    AUTH_ERROR(-7),
    NOT_INITIALIZED(-2),
    NO_PROFILE(-3),
}
