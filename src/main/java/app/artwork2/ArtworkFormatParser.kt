/*
 * Picks the ArtworkFormat whose value equals the input, else UNKNOWN__.
 */
package app.artwork2

object ArtworkFormatParser {
    fun parse(value: String) = ArtworkFormat.values().firstOrNull { it.value == value } ?: ArtworkFormat.UNKNOWN__
}
