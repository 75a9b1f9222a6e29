/*
 * Scans StatusType entries for the first matching value, falling back to UNKNOWN__.
 */
package app.artwork2

public object StatusTypeResolver {
  public fun fromRawValue(rawValue: String): StatusType = StatusType.values().find {
    it.value == rawValue
  } ?: StatusType.UNKNOWN__
}
