/*
 * Shows an offline notice made of an icon, a title string and a subtitle string, in two
 * arrangements: a single centred row for landscape and a column of two centred rows for portrait.
 * Both layouts read the same two string resources and pass the same three private test tags, so a
 * test can find each element whichever layout is on screen. Each preview places one layout inside
 * a full-size background box. A caller's modifier comes first, and the layout's own padding and
 * sizing follow it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.AccessibilityHideModifier
import com.netflix.nfgsdk.R
import app.icon.renderIconWithTheme
import app.icon.IconSize
import hawkins.text.renderColoredText as HawkinsText
import app.tokens.TextColorStyle

/**
 * Offline notice laid out in a single row.
 */
@Composable
internal fun OfflineNoticeLandscape(
    modifier: Modifier = Modifier
) {
    // Padding comes before fillMaxWidth, so the row takes the full available width and insets its
    // content by 16dp at the sides and 4dp at the top and bottom. Centre arrangement keeps the
    // icon and both texts grouped in the middle.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Each child aligns itself to the vertical centre, which overrides the row's Top
        // alignment. This lines up the small icon with two texts of different heights.
        renderIconWithTheme(
            icon = HawkinsIcon.Offline,
            contentDescription = "",
            iconModifier = AccessibilityHideModifier.withHiddenSemantics(
                modifier = Modifier.align(Alignment.CenterVertically),
                testTag = iconTestTag
            ),
            iconSize = IconSize.Small,
            iconColor = Token.Color.Foreground,
        )
        // A 4dp gap separates the icon from the title.
        Spacer(modifier = Modifier.width(4.dp))
        // The title uses the Foreground colour and Primary style, the same pairing as in the
        // portrait layout.
        HawkinsText(
            text = stringResource(id = R.string.g2g_discovery_youre_offline),
            modifier = AccessibilityHideModifier.withHiddenSemantics(
                modifier = Modifier.align(Alignment.CenterVertically),
                testTag = titleTestTag
            ),
            color = Token.Color.Foreground,
            style = TextColorStyle.Primary
        )
        // An 8dp gap, wider than the icon gap, separates the title from the subtitle, which sits
        // on the same line.
        Spacer(modifier = Modifier.width(8.dp))
        HawkinsText(
            text = stringResource(id = R.string.g2g_discovery_will_sync),
            modifier = AccessibilityHideModifier.withHiddenSemantics(
                modifier = Modifier.align(Alignment.CenterVertically),
                testTag = subtitleTestTag
            ),
            color = Token.Color.ForegroundSubtle,
            style = TextColorStyle.BodyMedium
        )
    }
}

@Composable
fun OfflineNoticeLandscapePreview() {
    // The preview puts the notice on a differently coloured full-size box, so the notice's own
    // background shows where its bounds are.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.c())
    ) {
        OfflineNoticeLandscape(
            modifier = Modifier.background(color = Color.a())
        )
    }
}

/**
 * Offline notice laid out in two rows.
 */
@Composable
internal fun OfflineNoticePortrait(
    modifier: Modifier = Modifier
) {
    // The 32dp vertical padding gives this layout far more space above and below than the 4dp in
    // landscape. The rows use fillMaxWidth, so the column stretches to the available width.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Here the child modifiers are plain, so the row's Top alignment applies rather than
            // per-child centring.
            renderIconWithTheme(
                icon = HawkinsIcon.Offline,
                contentDescription = "",
                iconModifier = AccessibilityHideModifier.withHiddenSemantics(
                    modifier = Modifier,
                    testTag = iconTestTag
                ),
                iconSize = IconSize.Small,
                iconColor = Token.Color.Foreground,
            )

            Spacer(modifier = Modifier.width(4.dp))
            HawkinsText(
                text = stringResource(id = R.string.g2g_discovery_youre_offline),
                modifier = AccessibilityHideModifier.withHiddenSemantics(
                    modifier = Modifier,
                    testTag = titleTestTag
                ),
                color = Token.Color.Foreground,
                style = TextColorStyle.Primary
            )
        }

        // A 4dp vertical gap separates the icon-and-title row from the subtitle row.
        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The subtitle sits alone in its own centred row. Only this subtitle passes a
            // textAlign argument.
            HawkinsText(
                text = stringResource(id = R.string.g2g_discovery_will_sync),
                modifier = AccessibilityHideModifier.withHiddenSemantics(
                    modifier = Modifier,
                    testTag = subtitleTestTag
                ),
                color = Token.Color.ForegroundSubtle,
                style = TextColorStyle.BodyMedium,
                textAlign = TextAlign.a()
            )
        }
    }
}

@Composable
fun OfflineNoticePortraitPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.c())
    ) {
        OfflineNoticePortrait(
            modifier = Modifier.background(color = Color.a())
        )
    }
}

// Test Tags
private val iconTestTag = decryptString("")
/**
 * These tags are computed once when the file loads and are shared by both layouts.
 */
private val titleTestTag = decryptString("")

private val subtitleTestTag = decryptString("")
