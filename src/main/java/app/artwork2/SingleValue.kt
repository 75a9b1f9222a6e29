/*
 * Wraps one string; toString prefixes it with an adjustValue-produced label.
 */
package app.artwork2

import com.unity3d.player.UnityPlayerActivity

data class SingleValue(val value: String) {
    /**
     * Rebuilt on each call: prefix, then value, then ')'.
     */
    override fun toString(): String = buildString {
        append(UnityPlayerActivity.adjustValue("20373D271C08020B161D1804113132020B16271E1B081A00130C1D003903111B154F17170D1504170B132E014F"))
        append(value)
        append(')')
    }
}
