/*
 * Wraps one optional description string in a value type with its own text form.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

public data class NgpDescriptionWrapper(
  public val description: String?,
) {
  /**
   * Joins what UnityPlayerActivity.adjustValue returns for a fixed argument with the description
   * and a closing parenthesis, so a null description prints as null.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("211E23263E27150C1700141E090711382C1C181919001A08080B3C01042B0E1B0F0320001C1F1F490A0414060007001908010F5A") +
      description + ')'
}
