/*
 * Carries the account fragment returned when a login succeeds.
 */
package app.graphql

data class OnLoginSuccess(
  val account: AccountFragment,
)
