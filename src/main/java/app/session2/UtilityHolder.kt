package app.session2

/**
 * Holds no state or behaviour of its own.
 */
object UtilityHolder
