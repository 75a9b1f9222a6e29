/*
 * Maps a Boolean to Mode: true gives ON and false gives OFF.
 */
package mode

object ModeSelector {
    fun fromBoolean(value: Boolean): Mode = if (value) Mode.ON else Mode.OFF
}
