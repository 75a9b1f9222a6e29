/*
 * Describes a leaderboard by name, with an optional player count and recurring state.
 */
package app.graphql

data class OnNGPLeaderboard(
  val name: String,
  val totalPlayerEntries: Int?,
  val recurringState: RecurringState2?,
)
