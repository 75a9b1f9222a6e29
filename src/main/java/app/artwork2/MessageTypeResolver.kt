/*
 * Scans ImageInfo entries for the first matching rawValue, falling back to UNKNOWN__.
 */
package app.artwork2

public object MessageTypeResolver {
  public fun fromRawValue(rawValue: String): ImageInfo = ImageInfo.values().find {
    it.rawValue == rawValue
  } ?: ImageInfo.UNKNOWN__
}
