/*
 * Holds an optional KeyUrlPair. toString joins an adjustValue-produced prefix, the payload and a
 * closing parenthesis.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class PayloadHolder(val payload: KeyUrlPair?) {
  override fun toString(): String = buildString {
    append(UnityPlayerActivity.adjustValue("2C11030F0B134F04001A070213055C"))
    append(payload)
    append(')')
  }
}
