/*
 * Wraps a single nullable string value, which prints as null when absent.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class StringValue2(
  val `value`: String?,
) {
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("221F0E0002081D00163D041F0800064F13130205085C") + `value` + ")"
}
