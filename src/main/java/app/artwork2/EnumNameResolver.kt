package app.artwork2

/**
 * Scans StringWrapper constants for an exact, case-sensitive value match; otherwise returns
 * UNKNOWN.
 */
object EnumNameResolver {
    fun fromName(value: String): StringWrapper = StringWrapper.values().firstOrNull { it.value == value } ?: StringWrapper.UNKNOWN
}
