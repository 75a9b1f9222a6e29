/*
 * Scans AccountData entries for the first matching value, falling back to UNRECOGNIZED.
 */
package app.artwork2

public object ModeTypeResolver {
  public fun fromString(s: String): AccountData = AccountData.values().find { it.value == s } ?:
      AccountData.UNRECOGNIZED
}
