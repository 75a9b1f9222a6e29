/*
 * Scans ErrorCode values in order, returning the first with matching rawValue, else UNKNOWN__.
 */
package app.artwork2

class EnumLookupErrorCode private constructor() {
    fun fromValue(value: String): ErrorCode =
        ErrorCode.values().firstOrNull { it.rawValue == value } ?: ErrorCode.UNKNOWN__
}
