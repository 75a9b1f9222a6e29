/*
 * Binds a required key to an optional MoreEntries value.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class KeyValueBinding(
    val key: String,
    val value: MoreEntries?
) {
    /**
     * The labels come from UnityPlayerActivity.adjustValue rather than literals, and a missing
     * value prints as null before the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("211E23263E2D0204160B020F0E0F13034D1C0F1D085C"))
            .append(key).append(UnityPlayerActivity.adjustValue("4250000E1C04220B061C19081253")).append(value).append(')')
            .toString()
}
