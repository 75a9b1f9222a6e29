/*
 * Scans ArtworkSize constants for an equal value; no match yields UNKNOWN__.
 */
package app.artwork2

object ArtworkSizeParser {
    fun parse(rawValue: String) = ArtworkSize.values().firstOrNull { it.value == rawValue } ?: ArtworkSize.UNKNOWN__
}
