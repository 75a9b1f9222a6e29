/*
 * Value type pairing an optional icon id with optional text; equality, hashing and the string form
 * each cover both fields.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

class IconText(
  val iconId: Int?,
  val text: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IconText) return false
    if (iconId != other.iconId) return false
    if (text != other.text) return false

    return true
  }

  override fun hashCode(): Int {
    // Null fields count as 0: iconId 3 with null text hashes to 3 * 31 = 93.
    var result = iconId?.hashCode() ?: 0
    result = 31 * result + (text?.hashCode() ?: 0)
    return result
  }

  /**
   * Built the same way as GameHeader's string form: adjustValue pieces around each field, then a
   * closing parenthesis.
   */
  override fun toString(): String =
    StringBuilder(UnityPlayerActivity.adjustValue("3C150C12010F4F0C11011E240553")).append(iconId)
        .append(UnityPlayerActivity.adjustValue("4250190416155A")).append(text).append(')').toString()
}
