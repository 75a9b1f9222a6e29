/*
 * Scans TimestampWrapper entries for the first matching value, falling back to UNRECOGNIZED.
 */
package app.artwork2

public object KindTypeResolver {
  public fun fromString(s: String): TimestampWrapper = TimestampWrapper.values().find {
    it.value == s
  } ?: TimestampWrapper.UNRECOGNIZED
}
