/*
 * Holds one string, with a custom toString replacing the data class default.
 */
package app.artwork2

import com.unity3d.player.UnityPlayerActivity

public data class StringValueInput(
    val value: String,
) {
    /**
     * Text is adjustValue's result for a fixed string, then value, then ')'.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("20373D271C08020B161D180411313302081D18152B13070409013B0000181546110B040B0B02240553") +
            value + ')'
}
