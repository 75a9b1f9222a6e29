/*
 * Scans ProviderType entries for the first matching value, falling back to UNKNOWN__.
 */
package app.artwork2

public object ProviderTypeResolver {
  public fun fromRawValue(rawValue: String): ProviderType = ProviderType.values().find {
    it.value == rawValue
  } ?: ProviderType.UNKNOWN__
}
