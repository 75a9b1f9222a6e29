/*
 * Renders a tappable white card that shows the current profile's avatar, name and handle, read
 * from a StateFlow that is collected with lifecycle awareness. When its content enters
 * composition, the card reports an impression event to the handler. A tap goes through
 * onContinueToPlay, which sends a continue-to-play event. A single accessibility label, built from
 * string resources, describes the whole card. A preview composable feeds a fake profile and a fake
 * handler through the same entry point, and private tags mark the row, avatar, name and handle for
 * tests.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LoadImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.testTagCompat
import com.netflix.nfgsdk.R
import fakes.fakeUserProfileData
import app.icon.renderIcon as IconImage
import app.icon.IconSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.tokens.TextColorStyle
import hawkins.text.renderPlainText as HawkinsText
import fonts.ThemeDefaults.theme as LocalTheme
import fonts.ColorTokens.resolveColor
import fonts.ColorTokens.resolveColorInComposition as themeColor
import androidx.compose.ui.graphics.Color

@Composable
fun ConfirmProfile(
    profileFlow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Collection follows the host lifecycle, so profile updates stop arriving while the lifecycle
    // is below its active state; every read below goes through this State.
    val profile = profileFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The label is computed inside remember from the profile value present at the time the block
    // runs.
    val accessibilityLabel =
        remember {
            val profileValue = profile.value
            val profileNameValue = profileValue?.fullHandle
            // The handle formatter is used only when both the profile and its handle are non-null.
            // Otherwise the plain formatter gets the name, which is itself null when the profile
            // is null.
            if (profileValue != null && profileNameValue != null) {
                context.getString(
                    R.string.accessibility_select_profile_with_handle_formatter,
                    profile.value?.profileName,
                    profileNameValue,
                )
            } else {
                context.getString(
                    R.string.accessibility_select_profile_formatter,
                    profile.value?.profileName,
                )
            }
        }
    // The label is set on the card itself and the avatar passes a null description, so the avatar
    // image adds no description of its own.
    Card(
        modifier = modifier
            .semantics {
                contentDescription = accessibilityLabel
            }
            .clickable {
                onContinueToPlay(handler)
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // Keyed on Unit, this runs once each time the card content enters composition.
        // Recompositions caused by new profile values do not send the impression again.
        LaunchedEffect(key1 = Unit) {
            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
        }
        Row(
            modifier = Modifier
                .padding(8.dp)
                .testTagCompat(rowTestTag),
        ) {
            // The URL is null when no profile is present. With an empty placeholder, the 100dp
            // slot stays blank until an image loads. The square aspect ratio with Crop fills the
            // slot without distortion.
            LoadImage(
                url = profile.value?.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .testTagCompat(avatarTestTag),
                placeholder = {},
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp),
            ) {
                // When the name is null, the title is left out entirely rather than shown blank. A
                // long name wraps to at most two lines and then ends in an ellipsis.
                val profileName = profile.value?.profileName
                if (profileName != null) {
                    HawkinsText(
                        text = profileName,
                        color = themeColor(Token.Color.BlackT50),
                        modifier = Modifier.testTagCompat(profileNameTestTag),
                        style = TextColorStyle.TitleLarge,
                        lineHeight = 30.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2,
                    )
                }
                // This gap stays in the layout even when the name or the handle is absent.
                Spacer(modifier = Modifier.size(2.dp))
                val fullHandle = profile.value?.fullHandle
                // The handle row, icon included, appears only when a handle exists, and it is
                // limited to one line.
                if (fullHandle != null) {
                    Row {
                        IconImage(
                            icon = HawkinsIcon.Handle,
                            contentDescription = "",
                            iconSize = IconSize.Small,
                            iconColor = themeColor(Token.Color.ForegroundHighlight),
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        // The icon resolves the ForegroundHighlight token through the composition
                        // helper, while this text resolves it against the current theme
                        // explicitly.
                        HawkinsText(
                            text = fullHandle,
                            color = resolveColor(LocalTheme.current, Token.Color.ForegroundHighlight),
                            modifier = Modifier.testTagCompat(handleTestTag),
                            style = TextColorStyle.BodyMedium,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ConfirmProfilePreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.DarkGray),
        contentAlignment = Alignment.TopStart,
    ) {
        // Wrapping the fake profile in a MutableStateFlow exercises the same lifecycle collection
        // path that the real screen uses.
        ConfirmProfile(
            profileFlow = MutableStateFlow(UserProfileImpl(fakeUserProfileData())),
            handler = FakeDiscoveryMenuFragmentEventHandler,
        )
    }
}

/**
 * Test tag applied to the padded outer row.
 */
private val rowTestTag = decodeString("")

/**
 * Test tag applied to the avatar image.
 */
private val avatarTestTag = decodeString("")

/**
 * Test tag applied to the profile name text.
 */
private val profileNameTestTag = decodeString("")

/**
 * Test tag applied to the handle text.
 */
private val handleTestTag = decodeString("")

/**
 * The card's click listener calls this function, which sends the continue-to-play event with true
 * as its argument.
 */
private fun onContinueToPlay(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
}
