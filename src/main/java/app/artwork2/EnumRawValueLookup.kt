package app.artwork2

/**
 * Scans RawValueEnum constants for an exact rawValue match; no match yields UNKNOWN__.
 */
object EnumRawValueLookup {
    fun fromRawValue(rawValue: String): RawValueEnum = RawValueEnum.values().firstOrNull { it.rawValue == rawValue } ?: RawValueEnum.UNKNOWN__
}
