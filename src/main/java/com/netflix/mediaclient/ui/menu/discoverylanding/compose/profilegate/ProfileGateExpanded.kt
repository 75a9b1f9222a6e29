package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.AndroidWindowUtilsShim
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import app.tokens.TextColorStyle
import hawkins.text.renderPlainText as TokenText
import fonts.ThemeDefaults.theme as LocalTheme
import fonts.ColorTokens.resolveColor
import fonts.ColorTokens.resolveColorInComposition as themedColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import fakes.fakeUserProfileData as sampleProfileData

@Composable
fun ProfileGateExpanded(
    userProfiles: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    val albumLogoImageResId = remember {
        AndroidWindowUtilsShim.getAppIconResId(context)
    }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .withTestTag(rootTestTag),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
            ) {
                val factory = remember {
                    { viewContext: Context ->
                        ImageView(viewContext).apply {
                            setImageResource(albumLogoImageResId)
                        }
                    }
                }
                val update = remember {
                    { view: ImageView ->
                        view.setImageResource(albumLogoImageResId)
                    }
                }
                AndroidView(
                    factory = factory,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(64.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally)
                        .withTestTag(imageTestTag),
                    update = update,
                )

                Spacer(modifier = Modifier.height(8.dp))

                TokenText(
                    text = stringResource(R.string.g2g_discovery_confirm_profile_title),
                    color = themedColor(Token.Color.Foreground),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterHorizontally)
                        .withTestTag(titleTestTag),
                    style = TextColorStyle.TitleLarge,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
            ) {
                ConfirmProfile(
                    userProfiles,
                    eventHandler,
                    Modifier.withTestTag(confirmProfileTestTag),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp)
                    .clickable {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
                    }
                    .withTestTag(switchProfileTestTag),
            ) {
                TokenText(
                    text = stringResource(R.string.g2g_discovery_not_you),
                    color = themedColor(Token.Color.White70),
                    modifier = Modifier.wrapContentSize(),
                    style = TextColorStyle.LabelLarge,
                )

                Spacer(modifier = Modifier.size(4.dp))

                TokenText(
                    text = stringResource(R.string.g2g_discovery_switch_profile),
                    color = resolveColor(LocalTheme.current, Token.Color.White70),
                    modifier = Modifier.wrapContentSize(),
                    style = TextColorStyle.ButtonLabel,
                )
            }
        }
    }
}

@Composable
fun ProfileGateExpandedPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.c()),
    ) {
        ProfileGateExpanded(
            MutableStateFlow(UserProfileImpl(sampleProfileData())),
            FakeDiscoveryMenuFragmentEventHandler,
            Modifier.background(Color.a()),
        )
    }
}

private val rootTestTag = decodeString("")
private val titleTestTag = decodeString("")
private val confirmProfileTestTag = decodeString("")
private val switchProfileTestTag = decodeString("")
private val imageTestTag = decodeString("")
