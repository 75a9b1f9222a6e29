/*
 * Builds a landscape game detail billboard in Compose: a back button, a background image covering
 * the left 60% of the width, and a content column anchored to the bottom-left. That column stacks
 * an icon and title block, the call-to-action buttons, the tagline with synopsis, and the mode
 * list. ConstraintLayout positions the three top-level pieces by reference, and a negative z-index
 * keeps the image behind the others. The rating icon is looked up through the provider for the
 * advisory's board and cached with remember per ContentAdvisory. A preview composable feeds the
 * billboard fixed sample strings and an advisory built with the ACB board.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose2.ButtonSize
import app.compose2.HawkinsIconButton
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LoadImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import hawkins.text.renderColoredText as HawkinsText

/**
 * Sample strings used only by the preview composable below; each is produced by decodeString when
 * the file is loaded.
 */
private val previewTitle: String = decodeString("")
private val previewSubtitle: String = decodeString("")
private val previewMetadata: String = decodeString("")
private val previewAdvisoryText: String = decodeString("")
private val previewTagline: String = decodeString("")
private val previewSynopsis: String = decodeString("")
private val previewFirstMode: String = decodeString("")
private val previewSecondMode: String = decodeString("")

/**
 * Optional pieces are dropped rather than shown empty: the subtitle appears only when non-blank,
 * the metadata only when non-null, and the advisory row only when advisoryText is non-null. modes
 * is handed to Modes unchanged, so null handling for it lies there. The caller's modifier gets
 * fillMaxWidth added and is applied to the root layout.
 */
@Composable
fun GameMotionBillboardLandscape(
    backgroundImageUrl: String,
    iconUrl: String,
    title: String,
    subtitle: String?,
    metadataText: String?,
    isInstalled: Boolean,
    contentAdvisory: ContentAdvisory,
    advisoryText: String?,
    onBackClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    tagline: String,
    synopsis: String,
    modes: List<String>?,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // createRefs destructures into three references, and each composable below binds to one of
        // them through constrainAs.
        val (backButton, billboardImage, content) = createRefs()

        HawkinsIconButton(
            icon = HawkinsIcon.Back,
            size = ButtonSize.Medium,
            onClick = onBackClick,
            modifier = Modifier.constrainAs(backButton) {
                start.linkTo(parent.start, 16.dp)
                top.linkTo(parent.top, 16.dp)
            },
        )

        // fillMaxWidth(0.6f) makes the image 60% of the parent width, for example 600 px on a 1000
        // px parent. zIndex(-1f) draws it below the back button and content, which keep the
        // default of zero, so the overlapping text stays on top.
        LoadImage(
            url = backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .constrainAs(billboardImage) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .zIndex(-1f)
                .drawWithCache {
                    // Darkening scrims over the left half and the bottom half of the image
                    val scrimColor = Color(0xC8000000)
                    // drawWithCache rebuilds these brushes only when the size changes, not on
                    // every draw. The horizontal scrim fades from 0xC8-alpha black at x = 0 to
                    // transparent at mid-width; on a 600 px image it is clear from 300 px on.
                    val horizontalScrim = Brush.horizontalGradient(
                        listOf(scrimColor, Color.Transparent),
                        startX = 0f,
                        endX = size.width / 2f,
                    )
                    // startY is the bottom edge and endY the middle, so the gradient runs upward:
                    // on a 400 px tall image it is darkest at y = 400 and clear from y = 200 up.
                    val verticalScrim = Brush.verticalGradient(
                        listOf(scrimColor, Color.Transparent),
                        startY = size.height,
                        endY = size.height / 2f,
                    )
                    // drawContent runs first so both scrims land on top of the loaded image;
                    // Multiply darkens the pixels beneath instead of painting flat black over
                    // them.
                    onDrawWithContent {
                        drawContent()
                        drawRect(horizontalScrim, blendMode = BlendMode.Multiply)
                        drawRect(verticalScrim, blendMode = BlendMode.Multiply)
                    }
                },
            placeholder = {},
            contentScale = ContentScale.Crop,
        )

        // The column is 70% wide, wider than the 60% image, so its right part extends past the
        // image edge. Because it is pinned to the bottom, it grows upward as content is added.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .constrainAs(content) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            horizontalAlignment = Alignment.Start,
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                LoadImage(
                    url = iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(96.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop,
                )
                // The fixed 96 dp height matches the square 96 dp icon, so Arrangement.Center
                // centres the title, subtitle and metadata against the icon.
                Column(
                    modifier = Modifier.padding(start = 12.dp).height(96.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    HawkinsText(
                        text = title,
                        color = Token.Color.Foreground,
                        style = TextColorStyle.TitleLarge,
                    )
                    if (!subtitle.isNullOrBlank()) {
                        HawkinsText(
                            text = subtitle,
                            color = Token.Color.Foreground,
                            style = TextColorStyle.BodyMedium,
                            textAlign = TextAlign.Left,
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The spacer is added only together with the metadata text, so no gap
                        // precedes the advisory when metadata is null.
                        if (metadataText != null) {
                            HawkinsText(
                                text = metadataText,
                                color = Token.Color.ForegroundSubtle,
                                style = TextColorStyle.Caption,
                            )
                            Spacer(Modifier.width(12.dp))
                        }
                        val context = LocalContext.current
                        // Keyed on contentAdvisory, the lookup re-runs only when a different
                        // advisory arrives. The result can be null, and in that case only the
                        // advisory text is shown.
                        val ratingIcon: Int? = remember(contentAdvisory) {
                            ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                                .getRatingIconResource(context, contentAdvisory, true)
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The icon is gated by advisoryText as well: with a null advisoryText
                            // neither icon nor text is shown, even if ratingIcon resolved.
                            if (advisoryText != null) {
                                if (ratingIcon != null) {
                                    Image(
                                        painter = painterResource(ratingIcon),
                                        contentDescription = "",
                                        modifier = Modifier.padding(end = 4.dp),
                                    )
                                }
                                // softWrap = false with Ellipsis keeps the advisory on a single
                                // line, truncated at the row's available width.
                                HawkinsText(
                                    text = advisoryText,
                                    color = Token.Color.Foreground,
                                    style = TextColorStyle.BodyMedium,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                )
                                Spacer(Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
            // The buttons take 70% of the column, which is itself 70% of the parent, so they span
            // about 49% of the full width. isInstalled and the two callbacks are passed through
            // unchanged.
            CallToActions(isInstalled, onPrimaryClick, onSecondaryClick, Modifier.fillMaxWidth(0.7f))
            Synopsis(tagline, synopsis)
            Modes(modes)
        }
    }
}

/**
 * Renders the billboard in a gray full-size column with a black background modifier, the installed
 * state, no-op callbacks and two modes.
 */
@Composable
fun GameMotionBillboardLanscapePreview() {
    Column(modifier = Modifier.fillMaxSize().background(Color.Gray)) {
        val advisory = ContentAdvisory(
            "", "", "", "", emptyList(), "", AdvisoryBoard.ACB, "", "", "", "", "", null, 0f, 0f, "", ""
        )
        GameMotionBillboardLandscape(
            backgroundImageUrl = "",
            iconUrl = "",
            title = previewTitle,
            subtitle = previewSubtitle,
            metadataText = previewMetadata,
            isInstalled = true,
            contentAdvisory = advisory,
            advisoryText = previewAdvisoryText,
            onBackClick = {},
            onPrimaryClick = {},
            onSecondaryClick = {},
            tagline = previewTagline,
            synopsis = previewSynopsis,
            modes = listOf(previewFirstMode, previewSecondMode),
            modifier = Modifier.background(Color.Black),
        )
    }
}
