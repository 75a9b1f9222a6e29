/*
 * Wraps an optional SubGame, also exposed as header, and implements t_2. Equality and hash depend
 * only on that value.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

class ValueHolder(
  val value: SubGame?,
) : t_2 {
  /** The sub-game, under the name that the game details page reads. */
  val header: SubGame? get() = value

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ValueHolder) return false
    if (value != other.value) return false
    return true
  }

  /**
   * Kotlin's hashCode on a nullable receiver returns 0 for null, so every holder of null hashes
   * alike.
   */
  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("3D050F260F0C022C1C081F45121B0320041F0B4D")).append(value).append(')').toString()
}
