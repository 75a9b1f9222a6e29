/*
 * Renders a profile gate: a rounded, tappable pill centered in the available space that shows the
 * current profile's avatar next to a confirm-and-play label. The profile comes from a StateFlow,
 * so the avatar follows whatever profile the flow emits, and a null profile leaves the image with
 * no URL. Tapping the pill sends an OpenContinueToPlay event with false to the supplied event
 * handler. A preview composable wires the gate to a fixed fake profile and a fake handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fonts.ColorTokens.resolveColorInComposition as tokenColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.testId
import com.netflix.nfgsdk.R
import app.icon.renderIconWithTheme as TokenIcon
import app.tokens.TextColorStyle
import ui.category.ProfilesItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import fakes.fakeUserProfileData
import hawkins.text.renderPlainText as StyledText

/**
 * Test tags are resolved once, when the file loads, and attached through testId to the pill, the
 * avatar and the label so UI tests can find each part.
 */
private val profileGateContainerTag: String = decodeString("")
private val avatarImageTag: String = decodeString("")
private val confirmTextTag: String = decodeString("")

/**
 * Preview wrapper that needs no running services; the white outer box contrasts with the black
 * background passed to the gate.
 */
@Composable
fun ConfirmAndPlayPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
    ) {
        // The flow is seeded with a fake profile, so the avatar slot gets a URL to load.
        ConfirmProfileAndPlay(
            profiles = MutableStateFlow(UserProfileImpl(fakeUserProfileData())),
            eventHandler = FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier
                .background(color = Color.Black)
        )
    }
}

/**
 * The caller owns the profile flow and the event handler; the modifier applies only to the outer
 * full-size box.
 */
@Composable
fun ConfirmProfileAndPlay(
    profiles: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Lifecycle-aware collection stops reading the flow while the owner is below its active state
    // and resumes with the latest value, which triggers recomposition.
    val profile by profiles.collectAsStateWithLifecycle()

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // Modifier order matters here: clip comes before background so the fill keeps the 4dp
        // rounded corners, and clickable comes before the inner padding so the padding is part of
        // the tap area.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color = tokenColor(Token.Color.ButtonSurfacePrimary))
                .align(Alignment.Center)
                .clickable { eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(false)) }
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .testId(profileGateContainerTag)
        ) {
            // A 24dp square avatar, cropped to fill and clipped to match the pill's corners.
            AsyncImage(
                url = profile?.getAvatarUrl(),
                placeholder = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .testId(avatarImageTag),
                // Shown in place of the avatar when it cannot be loaded
                error = {
                    TokenIcon(
                        icon = ProfilesItem,
                        contentDescription = "",
                        iconModifier = Modifier.align(Alignment.Center),
                        iconColor = Token.Color.ButtonIconForegroundPrimary
                    )
                },
                contentScale = ContentScale.Crop
            )

            // The label sits after the avatar with 8dp side padding and is centered vertically
            // against the 40dp row.
            StyledText(
                text = stringResource(R.string.g2g_discovery_confirm_profile_and_play),
                color = tokenColor(Token.Color.Black),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically)
                    .testId(confirmTextTag),
                style = TextColorStyle.LabelLarge,
                textAlign = TextAlign.Start
            )
        }
    }
}
