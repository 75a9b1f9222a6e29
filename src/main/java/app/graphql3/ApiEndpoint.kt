/*
 * Holds a nullable url and key; toString joins them between strings returned by
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class ApiEndpoint(
  val url: String?,
  val key: String?,
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("2F02191601130C4D071C1C50") + url +
        UnityPlayerActivity.adjustValue("42500604175C") + key + ")"
}
