package app.achievements.db

/**
 * How an achievement is earned. Rows keep the ordinal.
 */
enum class AchievementType {
    GOAL_BASED
}
