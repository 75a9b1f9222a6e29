/*
 * Scans ArtworkFeature constants for an equal value; no match yields UNKNOWN__.
 */
package app.artwork2

object ArtworkFeatureParser {
    fun parse(rawValue: String) = ArtworkFeature.values().firstOrNull { it.value == rawValue } ?: ArtworkFeature.UNKNOWN__
}
