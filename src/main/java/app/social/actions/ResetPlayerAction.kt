/*
 * Player action pairing a player id with an ActionSource value.
 */
package app.social.actions

import playerdb.ActionSource

data class ResetPlayerAction(
    val playerId: String,
    val socialAction: ActionSource
) : PlayerAction
