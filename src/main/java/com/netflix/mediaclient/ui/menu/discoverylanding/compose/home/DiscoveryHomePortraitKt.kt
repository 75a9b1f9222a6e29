@file:JvmName("DiscoveryHomePortraitKt")

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.OfflineNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.rememberTopAppBarState
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import fonts.ThemeDefaults.theme as LocalTheme
import fonts.ColorTokens.resolveColorInComposition as resolveColor
import fonts.ColorTokens.resolveColor as themeColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import fakes.fakeUserProfileData as previewUserProfileData
import previewui.PreviewOverlay

private val homeRootTag = resolveString("")
private val toolbarTag = resolveString("")
private val contentTag = resolveString("")
private val bottomMenuTag = resolveString("")
private val offlineNoticeTag = resolveString("")
private val errorNoticeTag = resolveString("")
private val deppPageTag = resolveString("")
private val previewGameText = resolveString("")

@Composable
fun DiscoveryHomePortrait(
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGame: StateFlow<CurrentGame>,
    toolbarText: StateFlow<String?>,
    playGameButtonTextRes: Int,
    playTextRes: Int,
    enabled: Boolean,
    achievementCount: LiveData<AchievementCount>,
    userProfile: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    menuAboutGame: LiveData<MenuAboutGame>,
    modifier: Modifier = Modifier,
    colors: List<Color> = listOf(
        resolveColor(Token.Color.Surface),
        themeColor(LocalTheme.current, Token.Color.Surface),
    ),
) {
    val isOffline = internetState.collectAsStateWithLifecycle().value == InternetState.OFFLINE
    val discoveryViewState by viewState.collectAsStateWithLifecycle()
    val appBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = rememberTopAppBarState(),
        initiallyCollapsed = remember { discoveryViewState.data?.elements.isNullOrEmpty() },
    )
    var openBottomsheet by remember { mutableStateOf(false) }
    Box(modifier = modifier.withTestTag(homeRootTag)) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.f())
                .nestedScroll(appBarScrollBehavior.nestedScrollConnection),
            topBar = {
                DiscoveryToolbarPortrait(
                    userProfile,
                    currentGame,
                    toolbarText,
                    playGameButtonTextRes,
                    playTextRes,
                    appBarScrollBehavior,
                    enabled,
                    achievementCount,
                    { openBottomsheet = true },
                    eventHandler,
                    Modifier.withTestTag(toolbarTag),
                )
            },
            containerColor = Color.f(),
        ) { paddingValues ->
            DiscoveryHomeContent(
                isOffline,
                discoveryViewState,
                paddingValues,
                eventHandler,
                colors,
                Modifier.withTestTag(contentTag),
            )
            if (openBottomsheet) {
                BottomMenu(
                    userProfile,
                    eventHandler,
                    menuAboutGame,
                    { openBottomsheet = false },
                    Modifier.withTestTag(bottomMenuTag),
                )
            }
        }
    }
}

@Composable
fun BoxScope.DiscoveryHomeContent(
    isOffline: Boolean,
    state: DiscoveryViewState,
    paddingValues: PaddingValues,
    handler: DiscoveryMenuFragmentEventHandler,
    colors: List<Color>,
    modifier: Modifier = Modifier,
) {
    if (isOffline) {
        Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.a()) {
            OfflineNoticePortrait(modifier.withTestTag(offlineNoticeTag))
        }
    } else if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
        Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.a()) {
            ErrorNoticePortrait(modifier.withTestTag(errorNoticeTag))
        }
    } else {
        val toolbarOffset = 70.dp
        val contentPadding = PaddingValues(top = toolbarOffset)
        // Part of the scaffold's top padding not covered by the content padding, never negative
        val topPadding = (paddingValues.calculateTopPadding() - toolbarOffset).coerceAtLeast(0.dp)
        DiscoveryDeppPage(
            state,
            handler,
            modifier
                .padding(0.dp, topPadding, 0.dp, paddingValues.calculateBottomPadding())
                .matchParentSize()
                .withTestTag(deppPageTag),
            contentPadding,
            colors,
        )
    }
}

@Composable
fun DiscoveryHomePortraitOfflinePreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.c())) {
        val internetState = MutableStateFlow(InternetState.OFFLINE)
        val viewState = MutableStateFlow(DiscoveryViewState())
        val toolbarText = MutableStateFlow<String?>(null)
        val menuAboutGame = liveData<MenuAboutGame> { emit(fakeMenuABoutGame) }
        val eventHandler = FakeDiscoveryMenuFragmentEventHandler
        val userProfile = MutableStateFlow(UserProfileImpl(previewUserProfileData()))
        val currentGame = MutableStateFlow(CurrentGame(previewGameText))
        DiscoveryHomePortrait(
            internetState,
            viewState,
            currentGame,
            toolbarText,
            R.string.g2g_discovery_play_game_button,
            R.string.g2g_discovery_play,
            true,
            liveData { emit(AchievementCount(2, 10)) },
            userProfile,
            eventHandler,
            menuAboutGame,
            Modifier.background(Color.a()),
        )
        PreviewOverlay()
    }
}

@Composable
fun DiscoveryHomePortraitPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.c())) {
        val internetState = MutableStateFlow(InternetState.ONLINE)
        val viewState = MutableStateFlow(DiscoveryViewState())
        val toolbarText = MutableStateFlow<String?>(null)
        val eventHandler = FakeDiscoveryMenuFragmentEventHandler
        val menuAboutGame = liveData<MenuAboutGame> { emit(fakeMenuABoutGame) }
        val userProfile = MutableStateFlow(UserProfileImpl(previewUserProfileData()))
        val currentGame = MutableStateFlow(CurrentGame(previewGameText))
        DiscoveryHomePortrait(
            internetState,
            viewState,
            currentGame,
            toolbarText,
            R.string.g2g_discovery_play_game_button,
            R.string.g2g_discovery_play,
            true,
            liveData { emit(AchievementCount(2, 10)) },
            userProfile,
            eventHandler,
            menuAboutGame,
            Modifier.background(Color.a()),
        )
        PreviewOverlay()
    }
}
