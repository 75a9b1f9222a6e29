/*
 * Declares a class with only a private constructor, so nothing outside can create it.
 */
package app.leaderboard.fetch

class LeaderboardDefaults private constructor()
