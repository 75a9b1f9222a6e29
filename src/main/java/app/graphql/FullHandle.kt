/*
 * Holds one nullable handle; toString appends it after an adjustValue prefix, so a null handle
 * prints as the text null.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class FullHandle(
  val fullHandle: String?
) {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("2611030502044F0307021C250000050B004F"))
          .append(fullHandle).append(')').toString()
}
