/*
 * Pairs a required key with a BasicImage; toString joins both between text pieces from
 * UnityPlayerActivity.adjustValue and ends with a closing parenthesis.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

public data class KeyedImage(
  val key: String,
  val image: BasicImage,
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("38151F1507020609331C041A0E1C0A4F3A2D1A091D0400000A004F") +
      key + UnityPlayerActivity.adjustValue("42500F001D08042C1F0F17085C") + image + ")"
}
