/*
 * Pairs a required label with an optional current-player entry.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class NamedValue(
    val label: String,
    val value: CurrentPlayerEntry?,
) {
    /**
     * Interleaves two adjustValue results with label and value, ending with a closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("211E23263E2D0204160B020F0E0F13034D1C0F1D085C"))
            .append(label).append(UnityPlayerActivity.adjustValue("42500E141C13020B063E1C0C180B13220B061C0950"))
            .append(value).append(')').toString()
}
