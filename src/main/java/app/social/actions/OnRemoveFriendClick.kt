/*
 * Carries the id of the player to remove from friends.
 */
package app.social.actions

data class OnRemoveFriendClick(
  val playerId: String,
) : PlayerAction
