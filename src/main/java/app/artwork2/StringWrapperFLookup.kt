/*
 * Maps a string to the StringWrapperF entry whose rawValue equals it, scanning entries in
 * declaration order.
 */
package app.artwork2

public object StringWrapperFLookup {
    public fun fromRawValue(rawValue: String): StringWrapperF {
        val values = StringWrapperF.values()
        var i = 0
        val size = values.size
        while (i < size) {
            val c = values[i]
            if (c.rawValue == rawValue) return c
            i += 1
        }
        // Unmatched input, however formed, yields UNKNOWN__ instead of an exception.
        return StringWrapperF.UNKNOWN__
    }
}
