/*
 * Scans LoginMethod entries for the first matching value, falling back to UNRECOGNIZED.
 */
package app.artwork2

public object ChannelTypeResolver {
  public fun fromString(s: String): LoginMethod = LoginMethod.values().find { it.value == s }
    ?: LoginMethod.UNRECOGNIZED
}
