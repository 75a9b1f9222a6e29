/*
 * Holds a nullable url and key; toString places them between strings returned by
 * UnityPlayerActivity.adjustValue, the second of which ApiEndpoint also uses.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class ServiceConfig(
  val url: String?,
  val key: String?,
) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("221103051D0206151726151F0E270C0602172F031E041A4912171E53") + url +
        UnityPlayerActivity.adjustValue("42500604175C") + key + ")"
}
