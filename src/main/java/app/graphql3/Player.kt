package app.graphql3

/**
 * The player of a leaderboard entry: its type name and public profile.
 */
data class Player(
  val typename: String,
  val profile: NamedValue2,
)
