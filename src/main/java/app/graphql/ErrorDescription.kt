/*
 * Holds one nullable description string, compares and hashes by that value, and prints it after a
 * fixed prefix.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class ErrorDescription(
  internal val description: String?
) {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("211E23263E27150C1700141E09071138371704150E15270F110C060F04040E002415171D1C5809041D02150C021A19020F53"))
          .append(description).append(')').toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorDescription) return false
    return description == other.description
  }

  /**
   * A null description hashes to 0, so two empty instances are equal and hash alike.
   */
  override fun hashCode(): Int = description?.hashCode() ?: 0
}
