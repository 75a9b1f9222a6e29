package app.util

/**
 * The shared tail of the generated toString methods: the last value, then the closing character.
 */
object ToStringHelper {
    fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String =
        builder.append(value).append(close).toString()
}
