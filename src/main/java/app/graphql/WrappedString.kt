/*
 * Wraps an optional string. Two wrappers are equal when their values are equal or both null, and a
 * null value hashes to 0. The toString label comes from UnityPlayerActivity.adjustValue.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class WrappedString(
  val value: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WrappedString) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int = value?.hashCode() ?: 0

  override fun toString(): String = UnityPlayerActivity.adjustValue("221F0E0002081D00162A151E021C0817111B011E45170F0D12004F") + value + ")"
}
