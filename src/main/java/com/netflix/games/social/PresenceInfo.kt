package com.netflix.games.social

/**
 * Player presence information.
 */
public open class PresenceInfo(
  public val playerId: String,
  public val status: PresenceStatus
) {
  /**
   * Return `true` if the requested object is equal to this object (equality of the content), `false` otherwise.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The class is open, so subclass instances with equal fields also count as equal.
    if (other !is PresenceInfo) return false

    if (playerId != other.playerId) {
      return false
    }
    return status == other.status
  }

  /**
   * Returns the hash code value.
   */
  override fun hashCode(): Int {
    // Hashes the same fields that equals compares.
    var result = playerId.hashCode()
    result = 31 * result + status.hashCode()
    return result
  }
}
