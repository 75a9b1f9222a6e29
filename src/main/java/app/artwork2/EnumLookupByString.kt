/*
 * Maps a string to the DisplayMode with an equal rawValue by scanning values() in declaration
 * order.
 */
package app.artwork2

public object EnumLookupByString {
    public fun fromString(value: String): DisplayMode {
        val values = DisplayMode.values()
        var i = 0
        val size = values.size
        while (i < size) {
            val c = values[i]
            if (c.rawValue == value) return c
            i += 1
        }
        // Reached when nothing matches, so lookup never throws.
        return DisplayMode.UNRECOGNIZED
    }
}
