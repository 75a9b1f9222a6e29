/*
 * Player action event holding a player id string for sending an invite.
 */
package app.social.actions

data class OnSendInviteClick(val playerId: String) : PlayerAction
