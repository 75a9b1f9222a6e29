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

    object Offline : HawkinsIcon(
        "offline", IconCategory.TECHNOLOGY,
        R.drawable.ej_hawkins_offline_extra_small, R.drawable.ej_hawkins_offline_small,
        R.drawable.ej_hawkins_offline_medium, R.drawable.ej_hawkins_offline_large,
    )

    object Back : HawkinsIcon(
        "back", IconCategory.NAVIGATION,
        R.drawable.ej_hawkins_back_extra_small, R.drawable.ej_hawkins_back_small,
        R.drawable.ej_hawkins_back_medium, R.drawable.ej_hawkins_back_large,
    )

    object Share : HawkinsIcon(
        "share", IconCategory.OPERATIONS,
        R.drawable.ej_hawkins_share_extra_small, R.drawable.ej_hawkins_share_small,
        R.drawable.ej_hawkins_share_medium, R.drawable.ej_hawkins_share_large,
    )

    object Block : HawkinsIcon(
        "block", IconCategory.OPERATIONS,
        R.drawable.ej_hawkins_block_extra_small, R.drawable.ej_hawkins_block_small,
        R.drawable.ej_hawkins_block_medium, R.drawable.ej_hawkins_block_large,
    )

    object SignOut : HawkinsIcon(
        "sign-out", IconCategory.USER,
        R.drawable.ej_hawkins_sign_out_extra_small, R.drawable.ej_hawkins_sign_out_small,
        R.drawable.ej_hawkins_sign_out_medium, R.drawable.ej_hawkins_sign_out_large,
    )

    object Help : HawkinsIcon(
        "help", IconCategory.OPERATIONS,
        R.drawable.ej_hawkins_help_extra_small, R.drawable.ej_hawkins_help_small,
        R.drawable.ej_hawkins_help_medium, R.drawable.ej_hawkins_help_large,
    )

    object Account : HawkinsIcon(
        "account", IconCategory.USER,
        R.drawable.ej_hawkins_account_extra_small, R.drawable.ej_hawkins_account_small,
        R.drawable.ej_hawkins_account_medium, R.drawable.ej_hawkins_account_large,
    )

    object ChevronUp : HawkinsIcon(
        "chevron-up", IconCategory.NAVIGATION,
        R.drawable.ej_hawkins_chevron_up_extra_small, R.drawable.ej_hawkins_chevron_up_small,
        R.drawable.ej_hawkins_chevron_up_medium, R.drawable.ej_hawkins_chevron_up_large,
    )

    object ChevronDown : HawkinsIcon(
        "chevron-down", IconCategory.NAVIGATION,
        R.drawable.ej_hawkins_chevron_down_extra_small, R.drawable.ej_hawkins_chevron_down_small,
        R.drawable.ej_hawkins_chevron_down_medium, R.drawable.ej_hawkins_chevron_down_large,
    )

    object ChevronRight : HawkinsIcon(
        "chevron-right", IconCategory.NAVIGATION,
        R.drawable.ej_hawkins_chevron_right_extra_small, R.drawable.ej_hawkins_chevron_right_small,
        R.drawable.ej_hawkins_chevron_right_medium, R.drawable.ej_hawkins_chevron_right_large,
    )

    object SwitchProfile : HawkinsIcon(
        "switch-profile", IconCategory.USER,
        R.drawable.ej_hawkins_switch_profile_extra_small, R.drawable.ej_hawkins_switch_profile_small,
        R.drawable.ej_hawkins_switch_profile_medium, R.drawable.ej_hawkins_switch_profile_large,
    )

    object Report : HawkinsIcon(
        "report", IconCategory.OPERATIONS,
        R.drawable.ej_hawkins_report_extra_small, R.drawable.ej_hawkins_report_small,
        R.drawable.ej_hawkins_report_medium, R.drawable.ej_hawkins_report_large,
    )

    object RemoveFriend : HawkinsIcon(
        "remove-friend", IconCategory.USER,
        R.drawable.ej_hawkins_remove_friend_extra_small, R.drawable.ej_hawkins_remove_friend_small,
        R.drawable.ej_hawkins_remove_friend_medium, R.drawable.ej_hawkins_remove_friend_large,
    )

    object Handle : HawkinsIcon(
        "handle", IconCategory.USER,
        R.drawable.ej_hawkins_handle_extra_small, R.drawable.ej_hawkins_handle_small,
        R.drawable.ej_hawkins_handle_medium, R.drawable.ej_hawkins_handle_large,
    )

    object Guidelines : HawkinsIcon(
        "guidelines", IconCategory.FILE,
        R.drawable.ej_hawkins_guidelines_extra_small, R.drawable.ej_hawkins_guidelines_small,
        R.drawable.ej_hawkins_guidelines_medium, R.drawable.ej_hawkins_guidelines_large,
    )

    object Friends : HawkinsIcon(
        "friends", IconCategory.USER,
        R.drawable.ej_hawkins_friends_extra_small, R.drawable.ej_hawkins_friends_small,
        R.drawable.ej_hawkins_friends_medium, R.drawable.ej_hawkins_friends_large,
    )

    object Edit : HawkinsIcon(
        "edit", IconCategory.OPERATIONS,
        R.drawable.ej_hawkins_edit_extra_small, R.drawable.ej_hawkins_edit_small,
        R.drawable.ej_hawkins_edit_medium, R.drawable.ej_hawkins_edit_large,
    )

    object AddFriends : HawkinsIcon(
        "add-friends", IconCategory.USER,
        R.drawable.ej_hawkins_add_friends_extra_small, R.drawable.ej_hawkins_add_friends_small,
        R.drawable.ej_hawkins_add_friends_medium, R.drawable.ej_hawkins_add_friends_large,
    )

    object Achievements : HawkinsIcon(
        "achievements", IconCategory.OBJECT,
        R.drawable.ej_hawkins_achievements_extra_small, R.drawable.ej_hawkins_achievements_small,
        R.drawable.ej_hawkins_achievements_medium, R.drawable.ej_hawkins_achievements_large,
    )
}
