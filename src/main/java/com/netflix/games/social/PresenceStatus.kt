package com.netflix.games.social

/**
 * Enum values to represent Player presence status.
 */
public enum class PresenceStatus(public val value: Int) {
  /**
   * Indicates that a player is connected and is available.
   */
  ONLINE(0),

  /**
   * Indicates that a player is not available at the moment.
   */
  OFFLINE(1);

  public companion object {
    /**
     * Obtain [PresenceStatus] based on its int [value].
     */
    @JvmStatic
    public fun fromValue(value: Int): PresenceStatus {
      // Every value other than 0, including unknown ones, maps to OFFLINE instead of failing.
      return when (value) {
        0 -> ONLINE
        else -> OFFLINE
      }
    }
  }
}
