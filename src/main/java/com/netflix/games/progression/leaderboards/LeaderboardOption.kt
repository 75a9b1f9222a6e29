/*
 * Maps integer codes to current or previous leaderboard; any unknown code falls back to CURRENT.
 */
package com.netflix.games.progression.leaderboards

enum class LeaderboardOption(val value: Int) {
  CURRENT(0),
  PREVIOUS(1);

  companion object {
    @JvmStatic
    fun fromValue(value: Int) = when (value) {
      0 -> CURRENT
      1 -> PREVIOUS
      else -> CURRENT
    }
  }
}
