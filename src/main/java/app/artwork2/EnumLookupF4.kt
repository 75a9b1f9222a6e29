/*
 * Returns the first TagString whose rawValue equals the input, falling back to DEFAULT.
 */
package app.artwork2

public object EnumLookupF4 {
  public fun fromRawValue(rawValue: String):
      TagString {
    val enums = TagString.entries
    return enums.firstOrNull { it.rawValue == rawValue } ?:
        TagString.DEFAULT
  }
}
