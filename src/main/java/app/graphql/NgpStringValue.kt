/*
 * Wraps one optional string, printed after an adjustValue-derived prefix and before ')'.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

public data class NgpStringValue(
  public val `value`: String?,
) {
  override fun toString(): String = UnityPlayerActivity.adjustValue("2011000446170609070B4D") + value + ')'
}
