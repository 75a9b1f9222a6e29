/*
 * Builds a game menu screen in Jetpack Compose. The public Menu2Screen reads the view model's
 * StateFlows with collectAsStateWithLifecycle and its LiveData with observeAsState, then passes
 * plain values to the internal Menu2Screen. The internal Menu2Screen shows a loading screen, a
 * stacked column layout when overHeightThreshold() is true, or a two-column row layout otherwise.
 * While offline, it replaces the visibility setting with null and both social counts with 0, and
 * shows an offline hint. One saveable Boolean is shared by both layouts: tapping the profile card
 * sets it, the profile settings sheet appears while it is true, and dismissing the sheet clears
 * it.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import livedata.observeAsStateInitial as observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

internal const val TEST_TAG_MENU_2_SCREEN = ""

internal const val TEST_TAG_MENU_2_SCREEN_PROFILE_NAME = ""

@Composable
internal fun Menu2Screen(
    currentProfileState: UserProfile?,
    onlineVisibilitySettingState: OnlineVisibilitySettingWrapper?,
    invitesCount: Int,
    availableFriendsCount: Int,
    achievementCount: AchievementCount?,
    aboutGame: MenuAboutGame?,
    uiEventHandler: UiEventHandler,
    isLoading: Boolean,
    hasNetwork: Boolean,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the sheet's open flag through activity recreation, such as rotation.
    // Both layouts get this same state object, so the sheet stays open if the layout switches
    // between column and row.
    val showProfileSettings = rememberSaveable { mutableStateOf(false) }
    BoxWithConstraints(
        modifier = modifier.fillMaxSize()
    ) {
        // This one result chooses between the column and row layouts and also sets which edge the
        // offline hint aligns to, so the two always agree.
        val overHeightThreshold = overHeightThreshold()
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The header sits above all three branches, so the back-to-game button stays reachable
            // while loading.
            BackToGameHeader(
                modifier = Modifier.fillMaxWidth(),
                uiEventHandler = uiEventHandler
            )
            // Loading takes priority over both layouts, whatever the screen height.
            if (isLoading) {
                LoadingScreen()
            } else if (overHeightThreshold) {
                Spacer(modifier = Modifier.height(10.dp))
                // Social data is hidden while offline
                MenuContent(
                    uiEventHandler = uiEventHandler,
                    showProfileSettings = showProfileSettings,
                    currentProfileState = currentProfileState,
                    onlineVisibilitySettingState = if (hasNetwork) onlineVisibilitySettingState else null,
                    invitesCount = if (hasNetwork) invitesCount else 0,
                    availableFriendsCount = if (hasNetwork) availableFriendsCount else 0,
                    achievementCount = achievementCount,
                )
            } else {
                Spacer(modifier = Modifier.height(10.dp))
                // Short screens place the profile card beside the menu items
                MenuRowContent(
                    uiEventHandler = uiEventHandler,
                    showProfileSettings = showProfileSettings,
                    currentProfileState = currentProfileState,
                    onlineVisibilitySettingState = if (hasNetwork) onlineVisibilitySettingState else null,
                    invitesCount = if (hasNetwork) invitesCount else 0,
                    availableFriendsCount = if (hasNetwork) availableFriendsCount else 0,
                    achievementCount = achievementCount,
                    modifier = Modifier.fillMaxWidth().weight(1F),
                )
            }
        }
        // The hint is placed after the Column inside the Box, so it draws on top of the menu
        // content. It is visible only when there is no network, and it aligns to the end edge only
        // in the row layout.
        AnimatedOfflineHint(!hasNetwork, alignToEndEdge = !overHeightThreshold)
    }

    // The sheet sits outside BoxWithConstraints and the loading check, so an open sheet stays on
    // screen if loading starts. It is the only consumer of aboutGame.
    if (showProfileSettings.value) {
        ProfileSettingsSheet(
            profile = currentProfileState,
            aboutGame = aboutGame,
            handler = uiEventHandler,
            onDismiss = { showProfileSettings.value = false },
        )
    }
}

/**
 * Public entry point. It turns the model's streams into Compose state, so any new emission
 * recomposes the screen with fresh values.
 */
@Composable
fun Menu2Screen(
    model: MenuSettingsViewModel,
    modifier: Modifier = Modifier
) {
    // Only isLoading and isConnected use by-delegation. The other states are kept as State objects
    // and read with .value when the internal screen is called, which has the same effect.
    val isLoading by model.isLoading().collectAsStateWithLifecycle()
    val currentProfileState = model.getCurrentProfileState().collectAsStateWithLifecycle()
    val onlineVisibilitySettingState = model.getOnlineVisibilitySettingState().collectAsStateWithLifecycle()
    val friendsCount = model.getAvailableFriendsCount().collectAsStateWithLifecycle()
    val invitesCount = model.getInvitesCount().collectAsStateWithLifecycle()
    // distinctUntilChanged drops LiveData emissions that are equal to the previous achievement
    // count, so an unchanged count causes no recomposition.
    val achievementCount = model.getAchievementCount().distinctUntilChanged().observeAsState()
    val aboutGame = model.getAboutGame().observeAsState()
    val isConnected by model.getHasNetwork().collectAsStateWithLifecycle()
    Menu2Screen(
        currentProfileState = currentProfileState.value,
        onlineVisibilitySettingState = onlineVisibilitySettingState.value,
        invitesCount = invitesCount.value,
        availableFriendsCount = friendsCount.value,
        achievementCount = achievementCount.value,
        aboutGame = aboutGame.value,
        uiEventHandler = model.getUiEventHandler(),
        isLoading = isLoading,
        hasNetwork = isConnected,
        modifier = modifier.withTag("")
    )
}

/**
 * Stacks a centered logo and a top-end back button in one Box, so the header is as tall as the
 * padded logo: 28 dp plus 14 dp on each side, 56 dp in total.
 */
@Composable
private fun BackToGameHeader(
    modifier: Modifier = Modifier,
    uiEventHandler: UiEventHandler,
) {
    Box(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(R.drawable.ic_logo_netflix_games),
            contentDescription = null,
            modifier = Modifier
                .padding(14.dp)
                .size(28.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit,
        )
        // Cutout and status bar insets are applied before alignment and the extra padding, so the
        // button stays clear of system UI. The logo gets no insets.
        BackToGameButton(
            uiEventHandler,
            Modifier
                .displayCutoutPadding()
                .statusBarsPadding()
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 12.dp)
        )
    }
}

/**
 * Declared as a ColumnScope extension so its children lay out directly in the caller's Column and
 * the closing weight spacer is allowed.
 */
@Composable
private fun ColumnScope.MenuContent(
    uiEventHandler: UiEventHandler,
    showProfileSettings: MutableState<Boolean>,
    currentProfileState: UserProfile?,
    onlineVisibilitySettingState: OnlineVisibilitySettingWrapper?,
    invitesCount: Int,
    availableFriendsCount: Int,
    achievementCount: AchievementCount?,
) {
    // Because padding comes before clickable, the 12 dp side margins are outside the tappable
    // area. Tapping the card opens the profile settings sheet through the shared flag.
    ProfileCard(
        currentProfileState,
        onlineVisibilitySettingState,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .clickable { showProfileSettings.value = true },
    )

    Spacer(modifier = Modifier.height(24.dp))

    // The 56 dp minimum applies inside the horizontal padding, so the clickable area is always at
    // least that tall. A tap sends MenuItemFriendsClicked to the handler.
    MenuItemFriends(
        invitesCount,
        availableFriendsCount,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .heightIn(min = 56.dp)
            .clickable { uiEventHandler.onUiEvent(MenuUiEvent.MenuItemFriendsClicked) }
    )

    Spacer(modifier = Modifier.height(8.dp))

    // Unlike MenuItemFriends, this call passes its modifier as the first argument and the count
    // second.
    MenuItemAchievements(
        Modifier
            .padding(horizontal = 12.dp)
            .heightIn(min = 56.dp)
            .clickable { uiEventHandler.onUiEvent(MenuUiEvent.MenuItemAchievementsClicked) },
        achievementCount
    )

    // The weighted spacer takes up any leftover column height, which keeps the items packed toward
    // the top.
    Spacer(modifier = Modifier.weight(1F))
}

/**
 * Splits the menu into two columns of equal weight with a 16 dp gap. The left column holds the
 * profile card and the right column holds the friends and achievements items. Both use the same
 * modifiers and events as the column layout.
 */
@Composable
private fun MenuRowContent(
    uiEventHandler: UiEventHandler,
    showProfileSettings: MutableState<Boolean>,
    currentProfileState: UserProfile?,
    onlineVisibilitySettingState: OnlineVisibilitySettingWrapper?,
    invitesCount: Int,
    availableFriendsCount: Int,
    achievementCount: AchievementCount?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // With weight(1F) on both columns, each gets half of the row width left after the 16 dp
        // gap. For example, a 400 dp row gives each column 192 dp.
        Column(
            modifier = Modifier.weight(1F)
        ) {
            ProfileCard(
                currentProfileState,
                onlineVisibilitySettingState,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable { showProfileSettings.value = true },
            )
        }
        Column(
            modifier = Modifier.weight(1F)
        ) {
            MenuItemFriends(
                invitesCount,
                availableFriendsCount,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .heightIn(min = 56.dp)
                    .clickable { uiEventHandler.onUiEvent(MenuUiEvent.MenuItemFriendsClicked) }
            )

            Spacer(modifier = Modifier.height(8.dp))

            MenuItemAchievements(
                Modifier
                    .padding(horizontal = 12.dp)
                    .heightIn(min = 56.dp)
                    .clickable { uiEventHandler.onUiEvent(MenuUiEvent.MenuItemAchievementsClicked) },
                achievementCount
            )

            // Same role as in MenuContent: fills the right column's remaining height so the two
            // items stay at its top.
            Spacer(modifier = Modifier.weight(1F))
        }
    }
}
