package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.RemoteImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.rememberTopAppBarState
import com.netflix.mediaclient.util.withHiddenSemantics
import com.netflix.nfgsdk.R
import fakes.fakeUserProfileData as fakeProfileData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import fonts.ColorTokens
import fonts.ThemeDefaults.theme as LocalThemeDefaults
import unnamed.AchievementsContent

@Composable
fun DiscoveryToolbarPortrait(
    userProfile: StateFlow<UserProfile?>,
    currentGame: StateFlow<CurrentGame>,
    titleFlow: StateFlow<String?>,
    playGameButtonRes: Int,
    playRes: Int,
    behavior: TopAppBarScrollBehavior,
    expanded: Boolean,
    achievementCount: LiveData<AchievementCount>,
    onClick: () -> Unit,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    val currentGameValue by currentGame.collectAsStateWithLifecycle()
    val previewGameTitle: String? by titleFlow.collectAsStateWithLifecycle()

    val isCollapsed: State<Boolean> = remember { derivedStateOf { isTopBarCollapsed(behavior) } }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    var toolbarHeight by remember { mutableStateOf((configuration.screenHeightDp * 0.5).dp) }
    CustomLargeTopAppBar(
        {
            AnimatedVisibility(
                visible = !isCollapsed.value,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 })
            ) {
                AchievementsContent(
                    currentGameValue.title,
                    playGameButtonRes,
                    expanded,
                    currentGameValue.buttons,
                    achievementCount,
                    handler,
                    Modifier
                        .onGloballyPositioned { coordinates ->
                            // The expanded toolbar grows to fit the measured header content.
                            val measuredHeight = with(density) { coordinates.size.height.toDp() }
                            toolbarHeight = TopAppBarSmallTokens.ContainerHeight + measuredHeight
                        }
                        .withHiddenSemantics(decodeString(""))
                )
            }
        },
        {},
        modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp),
        {
            ProfileIcon(
                userProfile = userProfile,
                onClick = { onClick() },
                modifier = Modifier.withHiddenSemantics(decodeString(""))
            )
        },
        {
            AnimatedVisibility(
                visible = !isCollapsed.value,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 })
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    RemoteImage(
                        previewGameTitle,
                        "",
                        Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterStart)
                            .size(70.dp, 30.dp)
                            .withHiddenSemantics(decodeString("")),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            AnimatedVisibility(
                visible = isCollapsed.value,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 })
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    ContinuePlayingCollapsed(
                        playRes,
                        handler,
                        Modifier.withHiddenSemantics(decodeString(""))
                    )
                }
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
                ColorTokens.resolveColorInComposition(Token.Color.SurfaceOverlay),
                TopAppBarSmallTokens.OnScrollContainerElevation
            ),
            actionIconContentColor = ColorTokens.resolveColor(
                LocalThemeDefaults.current,
                Token.Color.SurfaceOverlay
            )
        ),
        behavior = behavior,
        maxHeight = toolbarHeight
    )
}

fun isTopBarCollapsed(behavior: TopAppBarScrollBehavior): Boolean {
    return behavior.state.collapsedFraction > 0.9
}

@Preview
@Composable
fun DiscoveryToolbarPortraitPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray),
    ) {
        val userProfile = MutableStateFlow(UserProfileImpl(fakeProfileData()))
        val currentGame = MutableStateFlow(CurrentGame(decodeString("")))
        val title = MutableStateFlow(null as String?)

        val playGameButtonRes = R.string.g2g_discovery_play_game_button
        DiscoveryToolbarPortrait(
            userProfile = userProfile,
            currentGame = currentGame,
            titleFlow = title,
            playGameButtonRes = playGameButtonRes,
            R.string.g2g_discovery_play,
            behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                rememberTopAppBarState(),
                enabled = remember { true }
            ),
            expanded = false,
            achievementCount = liveData { emit(AchievementCount(2, 10)) },
            onClick = {},
            handler = FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(Color.Black)
        )
    }
}
