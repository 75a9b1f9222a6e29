package app.achievements3

/**
 * The outcome of an achievements call. [code] is the error code that a game's result carries.
 */
enum class AchievementStatus2(val code: Int) {
    OK(0),
    ERROR_INTERNAL(-1),
    ERROR_PLATFORM_NOT_INITIALIZED(-2),
    ERROR_USER_PROFILE_NOT_SELECTED(-3),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(-4),
    ERROR_NETWORK(-7),
    ERROR_UNAVAILABLE(-9),
    ERROR_UNKNOWN_ACHIEVEMENT(-10),
    ERROR_ARCHIVED_ACHIEVEMENT(-11)
}
