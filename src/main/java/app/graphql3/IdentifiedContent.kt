/*
 * Pairs a string identifier with an EntityConnection. toString builds its text with a
 * StringBuilder, putting a label string before each value.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class IdentifiedContent (
  val identifier: String,
  val content: EntityConnection
) {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("2B1E19081A0802165A312F19181E0409041F0B4D")).append(identifier)
          .append(UnityPlayerActivity.adjustValue("42501D08000E13201C1A1919182D0E090B170D04040E005C")).append(content)
          .append(')').toString()
}
