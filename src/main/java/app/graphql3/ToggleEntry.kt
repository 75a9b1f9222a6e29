/*
 * Holds a label, a subtitle and two flags, and overrides hashCode and toString to put enabled and
 * hidden first.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

data class ToggleEntry(
  val label: String?,
  val subtitle: String?,
  val enabled: Boolean,
  val hidden: Boolean,
): t_2 {
  // Hashed and printed with the flags first, unlike the constructor order.
  override fun hashCode(): Int {
    // Each step multiplies by 31, and a null label or subtitle adds 0. With both null the result
    // is (enabled.hashCode()*31 + hidden.hashCode())*961. The generated equals compares the same
    // four fields, so equal entries still hash equal.
    var result = enabled.hashCode()
    result = result * 31 + hidden.hashCode()
    result = result * 31 + (label?.hashCode() ?: 0)
    result = result * 31 + (subtitle?.hashCode() ?: 0)
    return result
  }

  /**
   * Joins four adjustValue-produced segments with enabled, hidden, label and subtitle in that
   * order, then a closing parenthesis.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("3E110A04270F010A5A06111E2F0B19133513091550") + enabled +
      UnityPlayerActivity.adjustValue("425005001D31150004071F18123E0000004F") + hidden +
      UnityPlayerActivity.adjustValue("42501E150F131326071C03021353") + label +
      UnityPlayerActivity.adjustValue("4250080F0A22121701010250") + subtitle + ")"
}
