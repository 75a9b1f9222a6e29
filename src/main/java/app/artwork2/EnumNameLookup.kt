package app.artwork2

/**
 * Scans StringValue2 constants for an exact, case-sensitive rawValue match; otherwise returns
 * UNKNOWN.
 */
object EnumNameLookup {
    fun fromName(value: String): StringValue2 = StringValue2.values().firstOrNull { it.rawValue == value } ?: StringValue2.UNKNOWN
}
