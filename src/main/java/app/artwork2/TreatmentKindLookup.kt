/*
 * Maps a string to the TreatmentKind entry whose rawValue equals it, scanning entries in
 * declaration order.
 */
package app.artwork2

public object TreatmentKindLookup {
    public fun fromRawValue(rawValue: String): TreatmentKind {
        val values = TreatmentKind.values()
        var i = 0
        val size = values.size
        while (i < size) {
            val c = values[i]
            if (c.rawValue == rawValue) return c
            i += 1
        }
        // Unmatched input, however formed, yields UNKNOWN__ instead of an exception.
        return TreatmentKind.UNKNOWN__
    }
}
