package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icon.IconSize
import app.icon.renderIconWithTheme as drawIconWithTheme
import app.tokens.TextColorStyle
import ui.category.ProfilesItem
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LoadImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.withHiddenSemantics
import com.netflix.nfgsdk.R
import fakes.fakeUserProfileData
import hawkins.text.renderColoredText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.Color

@Composable
fun ProfileIcon(
    userProfile: StateFlow<UserProfile?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val userProfileState = userProfile.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val descriptionString = remember {
        userProfileState.value?.fullHandle?.let { handle ->
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                userProfileState.value?.profileName, handle
            )
        } ?: run {
            context.getString(
                R.string.accessibility_select_profile_formatter,
                userProfileState.value?.profileName
            )
        }
    }

    Box(
        modifier = modifier
            .wrapContentSize()
            .semantics {
                contentDescription = descriptionString
            }
            .padding(16.dp)
            .clickable {
                onClick()
            }
    ) {
        Row(
            modifier = Modifier.withHiddenSemantics(AvatarTestTag),
        ) {
            LoadImage(
                model = userProfileState.value?.avatarUrl,
                contentDescription = null, // We set string in modifier.
                modifier = Modifier
                    .size(36.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(6.dp))
                    .align(Alignment.CenterVertically)
                    .withHiddenSemantics(AvatarImageTag),
                error = {},
                contentScale = ContentScale.Crop,
            )

            BoxWithConstraints {
                Column(
                    modifier = Modifier
                        .defaultMinSize(minHeight = maxHeight.times(.5f))
                        .padding(start = 8.dp),
                ) {

                    userProfileState.value?.profileName?.let { profileName ->
                        Row(
                            modifier = Modifier,
                        ) {
                            renderColoredText(
                                text = profileName,
                                modifier = Modifier.withHiddenSemantics(NameTestTag),
                                color = Token.Color.Foreground,
                                style = TextColorStyle.Default,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )

                            drawIconWithTheme(
                                icon = ProfilesItem,
                                contentDescription = null,
                                iconModifier = Modifier
                                    .padding(start = 8.dp)
                                    .align(Alignment.CenterVertically)
                                    .withHiddenSemantics(IconTestTag),
                                iconSize = IconSize.Small,
                                iconColor = Token.Color.SurfaceHighlight,
                            )
                        }
                    }

                    userProfileState.value?.fullHandle?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        renderColoredText(
                            text = it,
                            modifier = Modifier.withHiddenSemantics(HandleTestTag),
                            color = Token.Color.ForegroundSubtle,
                            style = TextColorStyle.BodySmall,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }

    }
}

@Preview
@Composable
fun ProfileIconPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray),
    ) {
        ProfileIcon(
            userProfile = MutableStateFlow<UserProfile?>(
                UserProfileImpl(fakeUserProfileData())
            ),
            onClick = {},
            modifier = Modifier.background(Color.Black)
        )
    }
}

@JvmField
var decodeTable: CharArray? = null

/** Decodes an obfuscated string literal against a lazily built key table. */
fun decodeString(s: String): String {
    if (decodeTable == null) {
        val table = CharArray(32767)
        decodeTable = table
        var state = 3
        for (i in 0 until 32767) {
            state = (state + (state xor i) + 68) % 63
            table[i] = state.toChar()
        }
    }
    val table = decodeTable!!
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    for (i in s.indices) {
        result[i] = (chars[i].code xor table[i].code).toChar()
    }
    return String(result)
}

private val NameTestTag: String = decodeString("")
private val IconTestTag: String = decodeString("")
private val HandleTestTag: String = decodeString("")
private val AvatarTestTag: String = decodeString("")
private val AvatarImageTag: String = decodeString("")
