/*
 * Wraps an optional AlertData; toString joins an adjustValue result for a fixed argument with the
 * value and ')'.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

public data class NgpSingleValueWrapper(
  public val `value`: AlertData?,
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("211E38312729060B160215380F0F17060C1E0F1201042B13150A00461101041C155A") + value + ')'
}
