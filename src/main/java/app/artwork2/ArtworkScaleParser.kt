/*
 * Picks the ArtworkScale whose value equals the input, else UNKNOWN__.
 */
package app.artwork2

object ArtworkScaleParser {
    fun parse(value: String) = ArtworkScale.values().firstOrNull { it.value == value } ?: ArtworkScale.UNKNOWN__
}
