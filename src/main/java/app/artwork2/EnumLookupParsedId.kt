/*
 * Matches on each ParsedId's id, not rawValue; unmatched strings yield UNKNOWN__.
 */
package app.artwork2

class EnumLookupParsedId private constructor() {
    fun fromRawValue(rawValue: String): ParsedId =
        ParsedId.values().firstOrNull { it.id == rawValue } ?: ParsedId.UNKNOWN__
}
