/*
 * Finds the first Handle whose rawValue matches exactly; unmatched input yields UNKNOWN__.
 */
package app.artwork2

public object EnumLookupF7 {
  public fun fromRawValue(rawValue: String): Handle
  {
    val enums = Handle.entries
    return enums.firstOrNull { it.rawValue == rawValue } ?:
        Handle.UNKNOWN__
  }
}
