/*
 * Holds one string, with a custom toString replacing the data class default.
 */
package app.artwork2

import com.unity3d.player.UnityPlayerActivity

public data class StringFieldInput(
    val value: String,
) {
    /**
     * Text is adjustValue's result for a fixed string, then value, then ')'.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("20373D271C08020B161D1804113133020F170D04240F1808130406071F0328001112115A1D1503050B132E014F") +
            value + ')'
}
