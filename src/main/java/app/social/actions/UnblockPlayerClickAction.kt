package app.social.actions

data class UnblockPlayerClickAction(val playerId: String) : PlayerAction
