/*
 * Wraps one nullable string, and toString labels it with text from adjustValue.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class StringValue3(val value:String?) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("221F0E0002081D00162A151E021C0817111B011E5C4918000B101753") + value + ")"
}
