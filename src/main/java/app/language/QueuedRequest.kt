package app.language

/**
 * A language change that waits for a network: an empty [language] resets it to the game's default.
 */
data class QueuedRequest(val language: String, val profileGuid: String)
