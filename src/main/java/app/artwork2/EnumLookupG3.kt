/*
 * Returns the first EnumV3 whose rawValue equals the input, otherwise DEFAULT.
 */
package app.artwork2

public object EnumLookupG3 {
  public fun fromRawValue(rawValue: String): EnumV3
  {
    val enums = EnumV3.entries
    return enums.firstOrNull { it.rawValue == rawValue } ?:
        EnumV3.DEFAULT
  }
}
