/*
 * Finds the NetworkSpeedProfile whose value matches the integer, returning DEFAULT when none
 * matches.
 */
package app.enums

object NetworkSpeedProfileLookup {
    fun fromValue(value: Int): NetworkSpeedProfile {
        NetworkSpeedProfile.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return NetworkSpeedProfile.DEFAULT
    }
}
