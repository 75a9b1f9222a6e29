/*
 * Holds a name, a label and an optional GameEntityKey, and equality and hash cover all three. The
 * text form places the values between labels returned by UnityPlayerActivity.adjustValue and ends
 * with a parenthesis.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

class NamedRecord(
  val name: String,
  val label: String,
  val extra: GameEntityKey?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NamedRecord) return false
    if (name != other.name) return false
    if (label != other.label) return false
    if (extra != other.extra) return false
    return true
  }

  /**
   * The name and label hashes are folded first, then a null extra adds 0. For example, hashes 1, 2
   * and null give (1*31+2)*31 = 1023.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = result * 31 + label.hashCode()
    result = result * 31 + (extra?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("3A020C02050809023B00160249313E131C020B1E0C0C0B5C")).append(name).append(UnityPlayerActivity.adjustValue("42501F041F14021606271450")).append(label).append(UnityPlayerActivity.adjustValue("4250020F3E08090A06291100041D32030E220F1708351C00040E1B0017240F080E5A")).append(extra).append(')').toString()
}
