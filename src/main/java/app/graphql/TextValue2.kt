/*
 * Wraps one nullable string. Its toString joins a label from UnityPlayerActivity.adjustValue, the
 * value and ')' through ToStringHelper.appendAndClose.
 */
package app.graphql

import app.util.ToStringHelper
import com.unity3d.player.UnityPlayerActivity

data class TextValue2(
  val value: String?
) {
  override fun toString(): String {
    return ToStringHelper.appendAndClose(StringBuilder(UnityPlayerActivity.adjustValue("221F0E0002081D00162A151E021C0817111B011E5C4918000B101753")), value, ')')
  }
}
