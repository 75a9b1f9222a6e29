/*
 * Wraps an optional string value, and toString puts a prefix from adjustValue in front of it and
 * ends with a parenthesis.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class TextValue(
  val value: String?
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("221F0E0002081D00163D041F0800064F13130205085C") + value + ")"
}
