package app.social.actions

data class SendInviteClickAction(val playerId: String) : PlayerAction
