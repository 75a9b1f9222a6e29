/*
 * Wraps an optional description. This is a plain class, not a data class, so equality and hashing
 * are written out by hand.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class ErrorWithDescription(
  val description: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.ErrorWithDescription) return false
    if (description != other.description) return false
    return true
  }

  /**
   * A null description hashes to 0, which agrees with equals treating two nulls as equal.
   */
  override fun hashCode(): Int = description?.hashCode() ?: 0

  /**
   * The text is an adjustValue result, then the description (shown as null when absent), then a
   * closing parenthesis.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("211E23263E31150A151C151E12313706091B0A111908010F221700010245050B1204171B1E04040E005C") + description + ")"
}
