/*
 * Wraps an authorization code string, and toString prints it under a fixed label.
 */
package app.graphql

data class AuthorizationCode(val code: String) {
  override fun toString(): String = "OnNGPVendPlayerAuthorizationCodeSuccess(code=${code})"
}
