/*
 * Binds a required name to a required Section source; equality, hashing and the text form all use
 * both fields.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class NamedSource(
  val name: String,
  val source: Section
) {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("20171D221B1315001C1A2001001704154D2D310414110B0F06081753")).append(name).append(UnityPlayerActivity.adjustValue("4250020F20263726071C02080F1A310B040B0B0250")).append(source)
          .append(')').toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NamedSource) return false
    return name == other.name && source == other.source
  }

  /**
   * Neither field can be null, so no null checks are needed; the name's hash is multiplied by 31
   * before the source's hash is added.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = result * 31 + source.hashCode()
    return result
  }
}
