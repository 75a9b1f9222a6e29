package app.download

/**
 * The settings that the platform gives the subscriptions manager, as the platform passes them:
 * three switches and a delay in milliseconds. The code names none of them, so each takes a
 * plain name by its place.
 */
data class RequestConfig(val first: Boolean, val delayMs: Long, val third: Boolean, val fourth: Boolean)
