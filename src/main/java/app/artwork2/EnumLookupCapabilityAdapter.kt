/*
 * Maps a raw string to the first CapabilityAdapter whose rawValue matches, falling back to
 * UNKNOWN__.
 */
package app.artwork2

class EnumLookupCapabilityAdapter private constructor() {
    fun fromRawValue(rawValue: String): CapabilityAdapter =
        CapabilityAdapter.values().firstOrNull { it.rawValue == rawValue }
            ?: CapabilityAdapter.UNKNOWN__
}
