/*
 * Defines a singleton user-category icon in four drawable sizes, with a literal id and display
 * name.
 */
package ui.category

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.nfgsdk.R

object ProfilesItem : HawkinsIcon(
    id = "profiles",
    category = IconCategory.USER,
    extraSmallIcon = R.drawable.ej_hawkins_profiles_extra_small,
    smallIcon = R.drawable.ej_hawkins_profiles_small,
    mediumIcon = R.drawable.ej_hawkins_profiles_medium,
    largeIcon = R.drawable.ej_hawkins_profiles_large,
) {

    /**
     * Any ProfilesItem compares equal, so equality reduces to a type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfilesItem) {
            return false
        }
        return true
    }

    /**
     * A fixed constant, consistent with the type-based equals.
     */
    override fun hashCode(): Int {
        return -414032699
    }

    /**
     * Returns the readable name, not the lowercase id.
     */
    override fun toString(): String {
        return "Profiles"
    }

}
