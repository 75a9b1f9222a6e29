/*
 * Carries the id of the player whose incoming invite is declined.
 */
package app.social.actions

data class OnIncomingInviteDeclineClick(
  val playerId: String,
) : PlayerAction
