/*
 * Maps input to the first StringValue with matching rawValue; no match gives UNKNOWN__.
 */
package app.artwork2

public object EnumLookupGA {
  public fun fromRawValue(rawValue: String): StringValue {
    val enums = StringValue.entries
    return enums.firstOrNull { it.rawValue == rawValue } ?:
        StringValue.UNKNOWN__
  }
}
