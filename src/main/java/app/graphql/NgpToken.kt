/*
 * Wraps a single non-null token string. Equality and hashing defer entirely to that string, so
 * equal tokens give equal keys.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class NgpToken(
  val ngpToken: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.NgpToken) return false
    if (ngpToken != other.ngpToken) return false
    return true
  }

  override fun hashCode(): Int = ngpToken.hashCode()

  /**
   * The text is an adjustValue result, then the token itself, then a closing parenthesis.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("211E23263E2D0E081B1A03450F0911330A190B1E50") + ngpToken + ")"
}
