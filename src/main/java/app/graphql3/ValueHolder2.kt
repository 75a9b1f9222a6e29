/*
 * toString appends value after an adjustValue prefix and closes with ')'; a null value prints as
 * null.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class ValueHolder2(
  val value: EntityKey?,
) {
  override fun toString(): String =
    StringBuilder(UnityPlayerActivity.adjustValue("2D1F03150B1913101302311F15190E150E5A18151F1507020609331C041A0E1C0A5A"))
      .append(value).append(')').toString()
}
