/*
 * Returns the first ValueStatus whose rawValue equals the argument, else UNKNOWN__.
 */
package app.artwork2

class EnumLookupValueStatus private constructor() {
    fun fromRawValue(rawValue: String): ValueStatus =
        ValueStatus.values().firstOrNull { it.rawValue == rawValue } ?: ValueStatus.UNKNOWN__
}
