/*
 * Matches on each ValueCategory's value field; unmatched strings yield UNKNOWN__ instead of
 * failing.
 */
package app.artwork2

class EnumLookupValueCategory private constructor() {
    fun fromValue(value: String): ValueCategory =
        ValueCategory.values().firstOrNull { it.value == value } ?: ValueCategory.UNKNOWN__
}
