/*
 * Picks the ArtworkVariance whose value equals the input, else FALLBACK.
 */
package app.artwork2

object ArtworkVarianceParser {
    fun parse(value: String) = ArtworkVariance.values().firstOrNull { it.value == value } ?: ArtworkVariance.FALLBACK
}
