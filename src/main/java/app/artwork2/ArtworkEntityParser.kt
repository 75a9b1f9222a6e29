/*
 * Returns the first ArtworkEntity whose value equals the string, otherwise UNKNOWN__.
 */
package app.artwork2

object ArtworkEntityParser {
    fun parse(rawValue: String) = ArtworkEntity.values().firstOrNull { it.value == rawValue } ?: ArtworkEntity.UNKNOWN__
}
