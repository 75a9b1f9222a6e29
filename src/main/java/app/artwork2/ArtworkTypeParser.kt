/*
 * Returns the first Email constant whose value matches, otherwise Email.FALLBACK.
 */
package app.artwork2

object ArtworkTypeParser {
    fun parse(value: String) = Email.values().firstOrNull { it.value == value } ?: Email.FALLBACK
}
