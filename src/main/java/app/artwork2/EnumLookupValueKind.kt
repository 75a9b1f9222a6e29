/*
 * Returns the first ValueKind whose rawValue equals the argument, else UNKNOWN__.
 */
package app.artwork2

class EnumLookupValueKind private constructor() {
    fun fromRawValue(rawValue: String): ValueKind =
        ValueKind.values().firstOrNull { it.rawValue == rawValue } ?: ValueKind.UNKNOWN__
}
