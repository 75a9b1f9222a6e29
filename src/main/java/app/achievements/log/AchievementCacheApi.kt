package app.achievements.log

/**
 * Where the achievement flows report their client-logging events.
 */
interface AchievementCacheApi
