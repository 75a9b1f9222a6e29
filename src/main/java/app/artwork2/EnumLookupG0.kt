/*
 * Resolves a raw string to the first GamingMetadata with equal rawValue, else UNKNOWN__.
 */
package app.artwork2

public object EnumLookupG0 {
  public fun fromRawValue(rawValue: String): GamingMetadata {
    val enums = GamingMetadata.entries
    return enums.firstOrNull { it.rawValue == rawValue } ?:
        GamingMetadata.UNKNOWN__
  }
}
