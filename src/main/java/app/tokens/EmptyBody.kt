package app.tokens

/**
 * Base of the tokens in this package: each has a kebab-case name. The second argument is unused.
 */
abstract class EmptyBody(val name: String, @Suppress("UNUSED_PARAMETER") marker: Int)
