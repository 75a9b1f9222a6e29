/*
 * Maps integer codes to a fetch direction; any unknown code falls back to AFTER.
 */
package com.netflix.games.progression.leaderboards

enum class FetchDirection(val value: Int) {
  BEFORE(0),
  AFTER(1);

  companion object {
    @JvmStatic
    fun fromValue(value: Int) = when (value) {
      0 -> BEFORE
      1 -> AFTER
      else -> AFTER
    }
  }
}
