/*
 * Returns the first EnumU7 whose rawValue equals the input, otherwise DEFAULT.
 */
package app.artwork2

public object EnumLookupH7 {
  public fun fromRawValue(rawValue: String): EnumU7
  {
    val enums = EnumU7.entries
    return enums.firstOrNull { it.rawValue == rawValue } ?:
        EnumU7.DEFAULT
  }
}
