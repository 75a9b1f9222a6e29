package app.social.actions

import playerdb.ActionSource

data class OnResetPlayerActionState(
    val playerId: String,
    val socialAction: ActionSource
) : PlayerAction
