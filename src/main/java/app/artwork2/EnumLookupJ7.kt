/*
 * Finds the first UserId whose value equals the input, else UNKNOWN__.
 */
package app.artwork2

public object EnumLookupJ7 {
  public fun fromRawValue(rawValue: String): UserId {
    val enums = UserId.entries
    return enums.firstOrNull { it.value == rawValue } ?:
        UserId.UNKNOWN__
  }
}
