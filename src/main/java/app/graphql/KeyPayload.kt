/*
 * Pairs a key with an optional Presence payload, and toString labels both with adjustValue text.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class KeyPayload(val key:String, val payload: Presence?) {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("211E23263E310B040B0B0245080A5C") + key +
      UnityPlayerActivity.adjustValue("42501D130B12020B110B4D") + payload + ")"
}
