/*
 * Holds the ssoToken string, and toString prints the token in full.
 */
package app.graphql

data class SsoTokenRenewed(
  val ssoToken: String
) {
  override fun toString(): String = "OnSSOTokenRenewed(ssoToken=$ssoToken)"
}
