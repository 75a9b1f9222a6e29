/*
 * Defines a singleton toggle-category icon that uses the eye drawables in four sizes. Its id and
 * display text come from adjustValue.
 */
package ui.category

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity

/**
 * adjustValue runs once, at object initialization, to produce the id.
 */
object ToggleItem : HawkinsIcon(
    id = UnityPlayerActivity.adjustValue("0B0908"),
    category = IconCategory.TOGGLE,
    extraSmallIcon = R.drawable.ej_hawkins_eye_extra_small,
    smallIcon = R.drawable.ej_hawkins_eye_small,
    mediumIcon = R.drawable.ej_hawkins_eye_medium,
    largeIcon = R.drawable.ej_hawkins_eye_large,
) {
    /**
     * A type check alone decides equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToggleItem) {
            return false
        }
        return true
    }

    /**
     * A constant hash that agrees with the type-only equals.
     */
    override fun hashCode(): Int {
        return -594051978
    }

    /**
     * Unlike the id, this string is recomputed on each toString call.
     */
    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("2B0908")
    }
}
