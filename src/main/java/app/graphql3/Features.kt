/*
 * Value holder for play modes, player limits, and connectivity and controller-support strings, all
 * of them nullable.
 */
package app.graphql3

data class Features(
  val modes: List<String>?,
  val maximumPlayers: Int?,
  val minimumPlayers: Int?,
  val requiresConnectivity: String?,
  val hasControllerSupport: String?
)
