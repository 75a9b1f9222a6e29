/*
 * Maps a string to the Locale2 entry whose value field equals it, scanning in declaration order.
 */
package app.artwork2

public object Locale2Lookup {
    public fun fromRawValue(rawValue: String): Locale2 {
        val values = Locale2.values()
        var i = 0
        val size = values.size
        while (i < size) {
            val c = values[i]
            if (c.value == rawValue) return c
            i += 1
        }
        // Unmatched input gets UNKNOWN__ rather than an exception.
        return Locale2.UNKNOWN__
    }
}
