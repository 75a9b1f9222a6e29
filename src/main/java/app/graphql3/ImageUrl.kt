/*
 * Wraps a nullable URL string; toString ends with the url followed by ')'.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class ImageUrl(
  val url: String?,
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("271D0C060B4912171E53") + url + ")"
}
