/*
 * Holds a profile's guid, name, optional description, untyped value and two optional nested
 * objects.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

/**
 * Only guid and name are non-null, and value is Any?, so callers must check its type themselves.
 */
data class Profile3(
    val guid: String,
    val name: String,
    val description: String?,
    val value: Any?,
    val extra: TrackingInfo2?,
    val detail: Results?,
) : t_2 {
    /**
     * Each field is appended after its own adjustValue label, in declaration order, and the whole
     * string ends with a closing paren.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("3E19030E1A250203131B1C19260F0C0216210A1B3D000904211713091D080F1A49383A061700080F0F0C0258"))
            .append(guid).append(UnityPlayerActivity.adjustValue("4250040553")).append(name)
            .append(UnityPlayerActivity.adjustValue("42501E041D120E0A1C271450")).append(description)
            .append(UnityPlayerActivity.adjustValue("425008191E0815000153")).append(value)
            .append(UnityPlayerActivity.adjustValue("425019130F020C0C1C09390307015C")).append(extra)
            .append(UnityPlayerActivity.adjustValue("42501E040D150E0A1C1D4D")).append(detail).append(')').toString()
}
