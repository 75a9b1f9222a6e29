package achievements

/**
 * Where the achievement syncs reach the server.
 */
interface AchievementNetwork
