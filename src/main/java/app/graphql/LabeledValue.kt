/*
 * Pairs a label with an optional MoreEntries3 value. Its toString joins both fields between
 * strings returned by UnityPlayerActivity.adjustValue.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class LabeledValue(
    val label: String,
    val value: MoreEntries3?
) {
    override fun toString(): String = UnityPlayerActivity.adjustValue("211E23263E2D0204160B020F0E0F13034D1C0F1D085C") + label + UnityPlayerActivity.adjustValue("4250000E1C04220B061C19081253") + value + ')'
}
