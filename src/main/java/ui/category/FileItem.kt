/*
 * Defines a singleton file-category icon in four drawable sizes. Its identifier and display text
 * are produced by adjustValue at runtime.
 */
package ui.category

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity

/**
 * The id is computed once, when the object is initialized, by passing a fixed string to
 * adjustValue.
 */
object FileItem : HawkinsIcon(
    id = UnityPlayerActivity.adjustValue("1D18040402054A061A0B13060C0F130C"),
    category = IconCategory.FILE,
    extraSmallIcon = R.drawable.ej_hawkins_shield_checkmark_extra_small,
    smallIcon = R.drawable.ej_hawkins_shield_checkmark_small,
    mediumIcon = R.drawable.ej_hawkins_shield_checkmark_medium,
    largeIcon = R.drawable.ej_hawkins_shield_checkmark_large,
) {
    /**
     * Equality is decided by type alone, so any FileItem equals this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FileItem) {
            return false
        }
        return true
    }

    /**
     * A constant, so it stays consistent with the type-only equals.
     */
    override fun hashCode(): Int {
        return -1821040335
    }

    /**
     * The display text is recomputed through adjustValue on every call.
     */
    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("3D1804040205240D170D1B00001C0A")
    }
}
