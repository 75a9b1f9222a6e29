/*
 * Scans LocalizedString entries for the first matching value, falling back to UNKNOWN__.
 */
package app.artwork2

public object EventTypeResolver {
  public fun fromRawValue(rawValue: String): LocalizedString = LocalizedString.values().find {
    it.value == rawValue
  } ?: LocalizedString.UNKNOWN__
}
