/*
 * Scans Scope entries for the first matching value, falling back to UNKNOWN__.
 */
package app.artwork2

public object RoleTypeResolver {
  public fun fromRawValue(rawValue: String): Scope = Scope.values().find {
    it.value == rawValue
  } ?: Scope.UNKNOWN__
}
