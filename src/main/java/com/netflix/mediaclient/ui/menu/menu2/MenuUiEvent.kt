/*
 * Defines the fixed set of user actions the menu screen can emit as UI events, each a singleton
 * object so handlers can match them exhaustively.
 */
package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * Sealed, so a when over MenuUiEvent needs no else branch while it covers every object below.
 */
sealed interface MenuUiEvent : UiEvent {
    object OpenAccountSettings : MenuUiEvent
    object OpenHelp : MenuUiEvent
    object SignOut : MenuUiEvent
    object OpenProfileSelector : MenuUiEvent
    object OpenGameHandle : MenuUiEvent
    object OpenCommunityGuidelines : MenuUiEvent
    object OpenOnlineVisibility : MenuUiEvent
    object OpenBlockedPlayers : MenuUiEvent
    object MenuItemFriendsClicked: MenuUiEvent
    object MenuItemAchievementsClicked: MenuUiEvent
}
