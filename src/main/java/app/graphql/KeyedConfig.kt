/*
 * Pairs a non-null key with a PinotSectionEdge config, comparing and hashing both, key first.
 */
package app.graphql

import app.graphql3.PinotSectionEdge
import com.unity3d.player.UnityPlayerActivity

class KeyedConfig(
  val key: String,
  val config: PinotSectionEdge
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KeyedConfig) return false

    if (key != other.key) return false
    if (config != other.config) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + config.hashCode()
    return result
  }

  /**
   * The text form is built at call time from adjustValue pieces placed around the key and the
   * config, ending in a closing parenthesis.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("3E19030E1A32020606071F03240A0602270B2714453E31151E15170011000453") +
      key +
      UnityPlayerActivity.adjustValue("42501D08000E1336170D04040E002403021753") +
      config + ")"
}
