/*
 * Player action event holding a player id string for an unblock.
 */
package app.social.actions

data class OnUnblockPlayerClick(val playerId: String) : PlayerAction
