package app.config2

object UnknownState
