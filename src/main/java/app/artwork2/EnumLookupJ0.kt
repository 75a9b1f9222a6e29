/*
 * Checks each PageCapabilities value in declaration order; no case-sensitive match returns
 * UNKNOWN__.
 */
package app.artwork2

public object EnumLookupJ0 {
  public fun fromRawValue(rawValue: String): PageCapabilities {
    val enums = PageCapabilities.entries
    return enums.firstOrNull { it.value == rawValue } ?:
        PageCapabilities.UNKNOWN__
  }
}
