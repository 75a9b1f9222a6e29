package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.getFakeMenuABoutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.EmptyDeppContentScaffold
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.OfflineNoticeLandscape
import com.netflix.mediaclient.util.hideSemantics
import com.netflix.nfgsdk.R
import fakes.fakeUserProfileData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import fonts.ThemeDefaults.theme as LocalTheme
import fonts.ColorTokens.resolveColor as colorFor
import fonts.ColorTokens.resolveColorInComposition as tokenColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryHomeLandscape(
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGame: StateFlow<CurrentGame>,
    buttons: StateFlow<String?>,
    @StringRes fallbackNameRes: Int,
    isTablet: Boolean,
    userProfile: StateFlow<UserProfile?>,
    achievementData: LiveData<AchievementCount>,
    menuAboutGame: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    val viewStatus by viewState.collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val showMenu = remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .hideSemantics(dps(""))
    ) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.Transparent)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                DiscoveryToolbarLandscape(
                    userProfile = userProfile,
                    buttonText = buttons,
                    scrollBehavior,
                    onProfileClick = { showMenu.value = true },
                    modifier = Modifier
                        .hideSemantics(dps("")),
                )
            },
            containerColor = Color.Transparent,
        ) { _ ->
            DiscoveryHomeContentLandscape(
                internetState = internetState,
                viewState = viewStatus,
                currentGame = currentGame,
                achievementData = achievementData,
                fallbackNameRes = fallbackNameRes,
                isTablet = isTablet,
                eventHandler = eventHandler,
                modifier = Modifier
                    .hideSemantics(dps("")),
            )
            if (showMenu.value) {
                BottomMenu(
                    userProfile = userProfile,
                    eventHandler = eventHandler,
                    menuAboutGame = menuAboutGame,
                    onDismiss = {
                        showMenu.value = false
                    },
                    modifier = Modifier
                        .hideSemantics(dps("")),
                )
            }
        }
    }
}

@Preview
@Composable
fun DiscoveryHomeLandscapeOfflinePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray)
    ) {
        val internetState = MutableStateFlow(InternetState.OFFLINE)
        val viewState = MutableStateFlow(DiscoveryViewState())
        val currentGame = MutableStateFlow(CurrentGame(title = dps("")))
        val buttons = MutableStateFlow<String?>(null)
        val menuAboutGame = liveData {
            emit(getFakeMenuABoutGame())
        }
        val achievementData = liveData {
            emit(AchievementCount(1, 10))
        }
        val userProfile = MutableStateFlow(UserProfileImpl(fakeUserProfileData()))

        DiscoveryHomeLandscape(
            internetState,
            viewState,
            currentGame,
            buttons,
            R.string.g2g_discovery_play_game_button,
            true,
            userProfile,
            achievementData,
            menuAboutGame,
            FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(Color.Black),
        )
    }
}

@Preview
@Composable
fun DiscoveryHomeLandscapePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray)
    ) {
        val internetState = MutableStateFlow(InternetState.ONLINE)
        val viewState = MutableStateFlow(DiscoveryViewState())
        val currentGame = MutableStateFlow(CurrentGame(title = dps("")))
        val buttons = MutableStateFlow<String?>(null)
        val menuAboutGame = liveData {
            emit(getFakeMenuABoutGame())
        }
        val achievementData = liveData {
            emit(AchievementCount(1, 10))
        }
        val userProfile = MutableStateFlow(UserProfileImpl(fakeUserProfileData()))

        DiscoveryHomeLandscape(
            internetState,
            viewState,
            currentGame,
            buttons,
            R.string.g2g_discovery_play_game_button,
            true,
            userProfile,
            achievementData,
            menuAboutGame,
            FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(Color.Black),
        )
    }
}

@Composable
fun BoxScope.DiscoveryHomeContentLandscape(
    internetState: StateFlow<InternetState>,
    viewState: DiscoveryViewState,
    currentGame: StateFlow<CurrentGame>,
    achievementData: LiveData<AchievementCount>,
    @StringRes fallbackNameRes: Int,
    isTablet: Boolean,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    val internetStatus by internetState.collectAsStateWithLifecycle()
    val currentGameState by currentGame.collectAsStateWithLifecycle()
    if (internetStatus == InternetState.OFFLINE) {
        EmptyDeppContentScaffold(
            modifier = modifier,
            content = {
                AchievementsContent(
                    title = currentGameState.title,
                    fallbackNameRes = fallbackNameRes,
                    isTablet = isTablet,
                    buttonText = currentGameState.buttons,
                    achievementData = achievementData,
                    eventHandler = eventHandler,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .hideSemantics(dps("")),
                )
            },
            topBar = {
                OfflineNoticeLandscape(
                    modifier = modifier
                        .hideSemantics(dps(""))
                )
            },
        )
    } else if (viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null) {
        EmptyDeppContentScaffold(
            modifier = modifier,
            content = {
                AchievementsContent(
                    title = currentGameState.title,
                    fallbackNameRes = fallbackNameRes,
                    isTablet = isTablet,
                    buttonText = currentGameState.buttons,
                    achievementData = achievementData,
                    eventHandler = eventHandler,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .hideSemantics(dps("")),
                )
            },
            topBar = {
                ErrorNoticeLandscape(
                    modifier = modifier
                        .hideSemantics(dps(""))
                )
            }
        )
    } else {
        BoxWithConstraints(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .matchParentSize()
        ) {
            AchievementsContent(
                title = currentGameState.title,
                fallbackNameRes = fallbackNameRes,
                isTablet = isTablet,
                buttonText = currentGameState.buttons,
                achievementData = achievementData,
                eventHandler = eventHandler,
                modifier = Modifier
                    .width(maxWidth * 0.5f)
                    .padding(top = 56.dp)
                    .align(Alignment.TopStart)
                    .hideSemantics(dps("")),
            )
            DiscoveryDeppPage(
                viewState = viewState,
                eventHandler = eventHandler,
                modifier = Modifier
                    .width(maxWidth * 0.5f)
                    .height(maxHeight)
                    .align(Alignment.TopEnd)
                    .padding(start = 16.dp)
                    .hideSemantics(dps("")),
                PaddingValues(top = 76.dp),
                listOf(
                    tokenColor(Token.Color.Surface),
                    tokenColor(Token.Color.SurfaceOverlay).copy(alpha = 0.4f),
                    colorFor(LocalTheme.current, Token.Color.SurfaceOverlay).copy(alpha = 0.6f),
                    colorFor(LocalTheme.current, Token.Color.SurfaceOverlay).copy(alpha = 0.7f),
                )
            )
        }
    }
}
