/*
 * Wraps an optional description, and toString puts a prefix from UnityPlayerActivity.adjustValue
 * in front of it and then a closing parenthesis.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class Description(
  val description: String?
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("211E23263E27150C1700141E090711382300071503051D090E1533020208000A18221D1B1D041E241C1308175A0A151E021C0817111B011E50") +
      description + ")"
}
