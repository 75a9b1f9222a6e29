package app.artwork2

/**
 * Scans DetailsPageType constants for an exact rawValue match; no match yields UNKNOWN__.
 */
object EnumRawValueResolver {
    fun fromRawValue(rawValue: String): DetailsPageType = DetailsPageType.values().firstOrNull { it.rawValue == rawValue } ?: DetailsPageType.UNKNOWN__
}
