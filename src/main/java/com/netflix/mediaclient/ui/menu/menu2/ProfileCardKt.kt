/*
 * Draws a tappable profile row in Compose: a cropped avatar, the profile name, the handle, an
 * animated online-visibility line and a trailing chevron, all on a rounded gray background.
 * ProfileCard builds one accessibility description and places profileName, profileHandle and
 * HandleOnlineVisibility in a weighted column. Each of those three helpers draws nothing when its
 * data is missing. The private string fields are filled when the file's top-level properties
 * initialize. They feed the visibility labels, the name test tag and getMockUserProfile, which
 * builds a sample UserProfileImpl from them.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LoadImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import app.icon.renderIconWithTheme as Icon
import app.icon.IconSize
import model.MaturityProfile
import app.compose3.PaddedSpacer
import app.tokens.TextColorStyle
import hawkins.text.renderColoredText
import fonts.ColorTokens.resolveColorInComposition

/**
 * These eight fields start as empty strings and are overwritten by initStrings and
 * initVisibilityStrings. They must stay declared above the two vals below, because top-level
 * initializers run in declaration order. If they were declared later, their empty initializers
 * would run last and reset the values.
 */
private var mockProfileId:String ="" /* init by initStrings */
private var mockProfileName:String ="" /* init by initStrings */
private var mockProfileHandle:String ="" /* init by initStrings */
private var mockProfileAvatarUrl:String ="" /* init by initStrings */
private var profileNameTag:String ="" /* init by initStrings */
private var onlyYouLabel:String ="" /* init by initVisibilityStrings */
private var gamePlayingPrefix:String ="" /* init by initVisibilityStrings */
private var onlyFriendsLabel:String ="" /* init by initVisibilityStrings */

/**
 * These vals exist only so both init functions run once, during file initialization, before any
 * composable or getMockUserProfile reads the fields.
 */
private val stringsInitialized = initStrings(false)
private val visibilityStringsInitialized = initVisibilityStrings(false)

@Composable
fun ProfileCard(
    profile: UserProfile?,
    onlineVisibilitySettingWrapper: OnlineVisibilitySettingWrapper?,
    modifier: Modifier = Modifier
) {

    val context = LocalContext.current
    // remember has no keys, so this string is built once, when the card first enters composition.
    val accessibilityContentDescription = remember {
        val fullHandle = profile?.getFullHandle()
        // The handle formatter is used only when both the profile and its full handle are
        // non-null; every other case falls back to the name-only formatter. For example, a profile
        // with a name but a null handle gets the name-only text, and a null profile passes a null
        // name to that same formatter.
        if(profile != null && fullHandle != null) {
            context.getString(R.string.accessibility_select_profile_with_handle_formatter, profile?.getProfileName(), fullHandle)
        }
        else {
            context.getString(R.string.accessibility_select_profile_formatter, profile?.getProfileName())
        }
    }
    // Modifier order matters here. clip comes before background so the gray fill gets 8dp rounded
    // corners. padding comes after background so the 10dp inset stays inside the gray area.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.clip(RoundedCornerShape(8.dp)).background(
            resolveColorInComposition(Token.Color.GrayT10)
        ).padding(10.dp).semantics(mergeDescendants = false) {
            contentDescription = accessibilityContentDescription
        }
    ) {
        // The avatar is a fixed 70dp square, cropped to fill and given 4dp corners. While loading,
        // an empty Box holds its space. It has no content description because the row's semantics
        // already describe the card.
        LoadImage(
            url = profile?.getAvatarUrl(),
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .align(Alignment.CenterVertically),
            placeholder = { Box(modifier = Modifier.fillMaxSize()) },
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all the width left between the avatar and the chevron.
        // animateContentSize smooths the height change when the visibility line appears or
        // disappears.
        Column(modifier = Modifier
            .weight(1f)
            .animateContentSize()
            .padding(horizontal = 14.dp)) {
            profileName(
                profile = profile
            )
            profileHandle(
                profile = profile
            )
            HandleOnlineVisibility(
                onlineVisibilitySettingWrapper = onlineVisibilitySettingWrapper,
            )
        }
        Icon(
            icon = HawkinsIcon.ChevronRight,
            contentDescription = null,
            iconModifier = Modifier.padding(8.dp).align(Alignment.CenterVertically),
            iconSize = IconSize.Small,
            iconColor = Token.Color.SurfaceHighlight
        )
    }
}

/**
 * Shows a status dot and caption for the given visibility setting, hidden when the setting is
 * null. A non-null value that is neither OnlyYou nor OnlyFriends makes the container visible but
 * empty.
 */
@Composable
fun HandleOnlineVisibility(
    onlineVisibilitySettingWrapper: OnlineVisibilitySettingWrapper?,
) {
    // On enter, the content grows from 75% scale while fading in; on exit, it shrinks back to 75%
    // while fading out.
    AnimatedVisibility(
        visible = onlineVisibilitySettingWrapper != null,
        enter = scaleIn(initialScale = 0.75f) + fadeIn(),
        exit = scaleOut(targetScale = 0.75f) + fadeOut(),
    ) {
        // OnlyYou is matched by equality, while OnlyFriends is matched by type because it carries
        // a gamePlaying value read below.
        if (onlineVisibilitySettingWrapper == OnlineVisibilitySettingWrapper.OnlyYou) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The Box stacks a 10dp gray dot and a 10dp ring of the same size, so the ring
                // outlines the dot.
                Box {
                    Circle(
                        color = resolveColorInComposition(Token.Color.Gray600),
                        modifier = Modifier.size(10.dp).align(Alignment.Center)
                    )
                    Ring(
                        color = resolveColorInComposition(Token.Color.BorderHighlightDim),
                        strokeWidth = 2.dp,
                        modifier = Modifier.size(10.dp)
                    )
                }
                PaddedSpacer.addSpacer(4f, Modifier)
                renderColoredText(
                    text = onlyYouLabel,
                    color = Token.Color.ForegroundDim,
                    style = TextColorStyle.Caption,
                    maxLines = 1
                )
            }
        } else if (onlineVisibilitySettingWrapper is OnlineVisibilitySettingWrapper.OnlyFriends) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Circle(
                    color = resolveColorInComposition(Token.Color.Green400),
                    modifier = Modifier.size(10.dp)
                )
                PaddedSpacer.addSpacer(4f, Modifier)
                // If gamePlaying holds a game name, the caption is gamePlayingPrefix followed
                // directly by that name, with no separator added. For example, the prefix plus
                // "Chess" gives a single joined string. If gamePlaying is null, the caption is
                // onlyFriendsLabel. The smart cast to OnlyFriends holds here because the parameter
                // cannot change.
                val visibilityText =
                    if (onlineVisibilitySettingWrapper.gamePlaying != null) {
                        gamePlayingPrefix + onlineVisibilitySettingWrapper.gamePlaying
                    } else {
                        onlyFriendsLabel
                    }
                renderColoredText(
                    text = visibilityText,
                    color = Token.Color.ForegroundSubtle,
                    style = TextColorStyle.Caption,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Draws the handle row only when the full handle is non-null and not blank. A handle of only
 * spaces shows nothing. The text is cut to one line with an ellipsis.
 */
@Composable
fun profileHandle(
    profile: UserProfile?
) {
    profile?.getFullHandle()?.takeIf { !it.isBlank() }?.let { handle ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                icon = HawkinsIcon.Handle,
                contentDescription = "",
                iconModifier = Modifier,
                iconColor = Token.Color.ForegroundSubtle
            )
            PaddedSpacer.addSpacer(4f, Modifier)
            renderColoredText(
                text = handle,
                color = Token.Color.ForegroundSubtle,
                style = TextColorStyle.BodySmall,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws the name only when it is non-null. The name wraps to at most two lines at 15sp line height
 * and is tagged with profileNameTag so it can be located by tag.
 */
@Composable
fun profileName(
    profile: UserProfile?
) {
    profile?.getProfileName()?.let { name ->
        Row {
            renderColoredText(
                text = name,
                modifier = Modifier.withTag(profileNameTag),
                color = Token.Color.Foreground,
                style = TextColorStyle.TitleMedium,
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2
            )
        }
    }
}

/**
 * Each call returns a new UserProfileImpl built from the sample strings, with every optional
 * maturity field left null. Reading those fields triggers the file's initialization first, so the
 * strings are already assigned.
 */
fun getMockUserProfile(): UserProfileImpl = UserProfileImpl(
    MaturityProfile(
        id = mockProfileId,
        _profileName = mockProfileName,
        handle = mockProfileHandle,
        isFirstProfile = null,
        isLastProfile = null,
        regionalRating = null,
        isKidsProfile = null,
        secondaryColor = null,
        chromeGradient = null,
        shortcutIconUrl = null,
        eligibility = null,
    )
).also {
    // avatarUrl is set on the finished instance, after construction.
    it.avatarUrl = mockProfileAvatarUrl
}

/**
 * Called with false, this assigns the five profile-related fields once each, from decodeString.
 */
private fun initStrings(b: Boolean): Unit {
    if(b) {
        initStrings(false)
    }
    mockProfileName = decodeString("")
    mockProfileAvatarUrl = decodeString("")
    mockProfileHandle = decodeString("")
    profileNameTag = decodeString("")
    mockProfileId = decodeString("")
}

/**
 * Called with false, this assigns the three visibility caption strings used by
 * HandleOnlineVisibility.
 */
private fun initVisibilityStrings(b: Boolean): Unit {
    if(b) {
        initVisibilityStrings(false)
    }
    onlyFriendsLabel = decodeString("")
    gamePlayingPrefix = decodeString("")
    onlyYouLabel = decodeString("")
}
