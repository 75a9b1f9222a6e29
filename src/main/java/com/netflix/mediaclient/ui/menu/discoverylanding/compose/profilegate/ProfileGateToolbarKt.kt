package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.rememberTopAppBarState
import com.netflix.mediaclient.util.withTag

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import fakes.fakeUserProfileData

private val expandedContentTag = decodeString("")

private val collapsedContentTag = decodeString("")

@Composable
fun ProfileGateToolbar(
    profile: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    scrollBehavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier
) {
    val isCollapsed by remember { derivedStateOf { scrollBehavior.state.collapsedFraction > 0.8 } }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Expanded height of the bar; updated once the expanded content has been measured
    var expandedHeight by remember { mutableStateOf((configuration.screenHeightDp * 0.6).dp) }

    val bgModifier = modifier.background(Color.f())

    val toolbarBgColor = TopAppBarDefaults.largeTopAppBarColors(
        containerColor = Color.f(),
        scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
            Color(0xDD000000),
            TopAppBarSmallTokens.OnScrollContainerElevation
        ),
        actionIconContentColor = Color.f()
    )

    CustomLargeTopAppBar(
        {
            AnimatedVisibility(
                visible = !isCollapsed,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 })
            ) {
                ProfileGateExpanded(
                    profile,
                    eventHandler,
                    Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { layoutCoordinates ->
                            val contentHeight = with(density) { layoutCoordinates.size.height.toDp() }
                            expandedHeight = TopAppBarSmallTokens.ContainerHeight + contentHeight
                        }
                        .padding(horizontal = 16.dp, vertical = 32.dp)
                        .withTag(expandedContentTag)
                )
            }
        },
        {},
        bgModifier,
        {},
        {
            AnimatedVisibility(
                visible = isCollapsed,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 })
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    ConfirmProfileAndPlay(
                        profile,
                        eventHandler,
                        Modifier.withTag(collapsedContentTag)
                    )
                }
            }
        },
        colors = toolbarBgColor,
        scrollBehavior = scrollBehavior,
        maxHeight = expandedHeight
    )
}

@Composable
fun ProfileGateToolbarPreview() {
    val state = rememberTopAppBarState()
    val enabled = remember { true }
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(state, enabled = enabled)
    Box(modifier = Modifier.fillMaxSize().background(Color.c())) {
        ProfileGateToolbar(
            MutableStateFlow(UserProfileImpl(fakeUserProfileData())),
            FakeDiscoveryMenuFragmentEventHandler,
            scrollBehavior,
            Modifier.background(Color.a())
        )
    }
}
