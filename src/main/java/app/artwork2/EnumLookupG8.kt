/*
 * Looks up the first NameString with an equal rawValue, returning UNKNOWN__ when none matches.
 */
package app.artwork2

public object EnumLookupG8 {
  public fun fromRawValue(rawValue: String): NameString {
    val enums = NameString.entries
    return enums.firstOrNull { it.rawValue == rawValue } ?:
        NameString.UNKNOWN__
  }
}
