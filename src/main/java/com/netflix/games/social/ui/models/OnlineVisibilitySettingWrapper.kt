/*
 * Models online visibility as friends-only, carrying an optional game, or only-you.
 */
package com.netflix.games.social.ui.models

sealed interface OnlineVisibilitySettingWrapper {
    data class OnlyFriends(
            val gamePlaying: String?,
    ) : OnlineVisibilitySettingWrapper

    data object OnlyYou : OnlineVisibilitySettingWrapper
}
