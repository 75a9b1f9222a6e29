/*
 * Wraps one token string; toString appends it after a prefix from UnityPlayerActivity.adjustValue
 * and closes with a parenthesis.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class AuthToken(
  val token: String
) {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("3C15030419040324110D151E123A0E0C001C4604020A0B0F5A"))
          .append(token).append(')').toString()
}
