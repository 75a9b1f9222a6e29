/*
 * Returns the first ArtworkMatch with a matching value, falling back to UNKNOWN__.
 */
package app.artwork2

object ArtworkMatchParser {
    fun parse(rawValue: String) = ArtworkMatch.values().firstOrNull { it.value == rawValue } ?: ArtworkMatch.UNKNOWN__
}
