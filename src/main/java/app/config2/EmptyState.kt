package app.config2

object EmptyState
