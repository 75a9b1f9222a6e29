/*
 * Maps a raw string to the first LocalizedText whose text equals it, else DEFAULT.
 */
package app.artwork2

public object EnumLookupF0 {
  public fun fromRawValue(rawValue: String):
      LocalizedText {
    val enums = LocalizedText.entries
    return enums.firstOrNull { it.text == rawValue } ?:
        LocalizedText.DEFAULT
  }
}
