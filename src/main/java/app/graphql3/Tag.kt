package app.graphql3

/**
 * Every field is nullable, so a tag may arrive with none of them set.
 */
data class Tag(
  /**
   * The numeric id for the tag associated with the game.
   */
  val id: Int?,
  /**
   * The display name for the tag associated with the game.
   */
  val displayName: String?,
  /**
   * True if the tag should be displayed for the game and false otherwise.
   */
  val isDisplayable: Boolean?,
)
