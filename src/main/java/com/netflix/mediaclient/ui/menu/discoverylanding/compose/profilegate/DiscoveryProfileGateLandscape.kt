package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.EmptyDeppContentScaffold
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.util.AccessibilityHideModifier
import fakes.fakeUserProfileData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import fonts.ThemeDefaults.theme as LocalTheme
import fonts.ColorTokens

private val landscapeModifierName = Pjx("")

private val expandedModifierName = Pjx("")

private val pageModifierName = Pjx("")

private var expandedLabelText = Pjx("")

private var errorNoticeText = Pjx("")

/**
 * Top level composable for Profile Gate screen.
 *
 * @param viewStateFlow View state flow with [DiscoveryViewState].
 * @param userProfilesFlow Flow of the user profile.
 * @param eventHandler Event handler [DiscoveryMenuFragmentEventHandler] for interaction.
 */
@Composable
fun DiscoveryProfileGateLandscape(
    viewStateFlow: StateFlow<DiscoveryViewState>,
    userProfilesFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    val viewState by viewStateFlow.collectAsStateWithLifecycle()

    if (viewState.pageLoadingState == LoadingState.ERROR &&
        viewState.data == null
    ) {
        EmptyDeppContentScaffold(
            modifier = modifier,
            topRow = {
                ProfileGateExpanded(
                    userProfilesFlow = userProfilesFlow,
                    eventHandler = eventHandler,
                    modifier = AccessibilityHideModifier.withHiddenSemantics(
                        value = Modifier
                            .padding(horizontal = 16.dp),
                        source = expandedLabelText,
                    ),
                )
            },
        ) {
            ErrorNoticeLandscape(
                AccessibilityHideModifier.withHiddenSemantics(
                    value = modifier,
                    source = errorNoticeText,
                ),
            )
        }
    } else {
        Row(
            modifier = AccessibilityHideModifier
                .withHiddenSemantics(
                    value = modifier
                        .f(),
                    source = landscapeModifierName,
                ),
            horizontalArrangement = Arrangement.e(),
        ) {
            // 1. Render the profile gate expanded section
            Column(
                modifier = Modifier
                    .f()
                    .weight(1f),
                verticalArrangement = Arrangement.b(),
            ) {
                ProfileGateExpanded(
                    userProfilesFlow = userProfilesFlow,
                    eventHandler = eventHandler,
                    modifier = AccessibilityHideModifier.withHiddenSemantics(
                        value = Modifier
                            .padding(horizontal = 16.dp),
                        source = expandedModifierName,
                    ),
                )
            }

            // 2. Render the Discovery page section
            Column(
                modifier = Modifier
                    .h()
                    .weight(1f),
            ) {
                val viewStateValue = viewState
                DiscoveryDeppPage(
                    viewState = viewStateValue,
                    eventHandler = eventHandler,
                    modifier = AccessibilityHideModifier.withHiddenSemantics(
                        value = Modifier
                            .f(),
                        source = pageModifierName,
                    ),
                    colors =
                        listOf(
                            ColorTokens.resolveColorInComposition(Token.Color.Surface),
                            ColorTokens.resolveColor(LocalTheme.current, Token.Color.Surface),
                        ),
                )
            }
        }
    }
}

@Preview
@Composable
fun DiscoveryProfileGateLandscapePreview() {
    Box(
        modifier = Modifier
            .f()
            .background(Color.c()),
    ) {
        val viewState =
            MutableStateFlow(
                value = DiscoveryViewState(),
            )
        val userProfiles =
            MutableStateFlow<UserProfile?>(
                value = UserProfileImpl(fakeUserProfileData()),
            )

        DiscoveryProfileGateLandscape(
            viewStateFlow = viewState,
            userProfilesFlow = userProfiles,
            eventHandler = FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(Color.a()),
        )
    }
}
