/*
 * Pairs a required name with a required NamedRecord value, with field-wise equality and a hash
 * built from the same fields in the same order.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class NamedValue2(
  internal val name: String,
  internal val value: NamedRecord
) {
  /**
   * The text is a fixed prefix, then the name, a separator, the value and a closing ')'.
   */
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("211E23263E31150A151C151E1231320B0A064603010E1A220B0C170004240553")).append(name).append(UnityPlayerActivity.adjustValue("42500E141C13020B063D1E0C111D0908114F")).append(value)
          .append(')').toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NamedValue2) return false
    return name == other.name && value == other.value
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = result * 31 + value.hashCode()
    return result
  }
}
