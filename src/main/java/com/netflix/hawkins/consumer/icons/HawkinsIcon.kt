package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R
import ui.category.IconCategory

/**
 * An icon of the design system: one drawable for each of the four sizes. Each icon is an object,
 * so it has exactly one instance.
 */
abstract class HawkinsIcon(
    val id: String,
    val category: IconCategory,
    val extraSmallIcon: Int,
    val smallIcon: Int,
    val mediumIcon: Int,
    val largeIcon: Int,
) {
    object Checkmark : HawkinsIcon(
        "checkmark", IconCategory.TOGGLE,
        R.drawable.ej_hawkins_checkmark_extra_small, R.drawable.ej_hawkins_checkmark_small,
        R.drawable.ej_hawkins_checkmark_medium, R.drawable.ej_hawkins_checkmark_large,
    )

    object Close : HawkinsIcon(
        "close", IconCategory.NAVIGATION,
        R.drawable.ej_hawkins_close_extra_small, R.drawable.ej_hawkins_close_small,
        R.drawable.ej_hawkins_close_medium, R.drawable.ej_hawkins_close_large,
    )

    object Error : HawkinsIcon(
        "error", IconCategory.OPERATIONS,
        R.drawable.ej_hawkins_error_extra_small, R.drawable.ej_hawkins_error_small,
        R.drawable.ej_hawkins_error_medium, R.drawable.ej_hawkins_error_large,
    )

    object Lock : HawkinsIcon(
        "lock", IconCategory.OBJECT,
        R.drawable.ej_hawkins_lock_extra_small, R.drawable.ej_hawkins_lock_small,
        R.drawable.ej_hawkins_lock_medium, R.drawable.ej_hawkins_lock_large,
    )
}
