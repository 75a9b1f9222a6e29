/*
 * Draws a portrait game billboard: a square, rounded artwork image darkened toward its bottom, a
 * close button in the top-right corner, and a centered block of logo, title, optional subtitle,
 * description and rating laid over the artwork's lower edge. ConstraintLayout places the three
 * parts through refs, and the details block is anchored to the artwork's bottom, so extra text
 * grows upward over the image. The rating icon comes from the advisory provider for the advisory's
 * board and is cached per advisory. A preview wraps the billboard in a gray full-screen column
 * with sample arguments.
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
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LoadImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import app.compose2.ButtonSize
import app.compose2.HawkinsIconButton
import app.tokens.TextColorStyle
import hawkins.text.renderColoredText as Text

/**
 * The onClick callback is wired only to the close button, not to the artwork or the text.
 */
@Composable
public fun GameMotionBillboardPortrait(
    imageUrl: String,
    logoUrl: String,
    title: String,
    subtitle: String?,
    description: String?,
    isLive: Boolean,
    advisory: ContentAdvisory,
    ratingLabel: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // Each ref is bound to exactly one child through constrainAs, and the details block is
        // constrained against the artwork ref.
        val (closeButton, artwork, details) = createRefs()

        HawkinsIconButton(
            icon = HawkinsIcon.Close,
            onClick = onClick,
            contentDescription = null,
            size = ButtonSize.Small,
            modifier = Modifier.constrainAs(closeButton) {
                // The button is inset 16dp from the top and end edges of the layout, so it sits
                // over the artwork's top-right corner.
                top.linkTo(parent.top, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
            },
        )

        // Background image
        LoadImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(6.dp))
                .constrainAs(artwork) {
                    // fillMaxWidth with aspectRatio(1f) makes the artwork a square as wide as the
                    // layout, and zIndex(-1f) draws it below the button and details regardless of
                    // their order in the layout.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .zIndex(-1f)
                // Vertical gradient over the lower half of the artwork
                .drawWithCache {
                    // The brush runs from transparent at half height to black at the bottom; for a
                    // 400px-tall image it is clear down to y=200 and fully black at y=400.
                    // drawWithCache keeps the brush until the size changes.
                    val gradient = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black),
                        startY = size.height / 2,
                        endY = size.height,
                    )
                    onDrawWithContent {
                        // The image is drawn first so the gradient lands on top of it; under
                        // Multiply, transparent areas leave the image unchanged and the black end
                        // darkens it toward black, which keeps the overlaid text readable.
                        drawContent()
                        drawRect(gradient, blendMode = BlendMode.Multiply)
                    }
                },
            placeholder = {},
            contentScale = ContentScale.Crop,
        )

        // Content
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .constrainAs(details) {
                    // Anchoring the bottom to the artwork rather than the parent keeps the details
                    // over the image, with the 12dp vertical padding holding the text off its
                    // edge.
                    bottom.linkTo(artwork.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Logo
            LoadImage(
                url = logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(96.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = {},
                contentScale = ContentScale.Crop,
            )

            // Separates the logo from the title by 8dp.
            Spacer(modifier = Modifier.height(8.dp))

            // Title
            Text(
                text = title,
                color = Token.Color.Foreground,
                style = TextColorStyle.TitleLarge,
                textAlign = TextAlign.Center,
            )

            // Subtitle
            if (!subtitle.isNullOrBlank()) {
                // A null or blank subtitle is skipped entirely; inside this branch the compiler
                // smart-casts it to a non-null String.
                Text(
                    text = subtitle,
                    color = Token.Color.Foreground,
                    style = TextColorStyle.TitleMedium,
                    textAlign = TextAlign.Center,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Description
                if (description != null) {
                    // Only null hides the description; an empty string still renders and still
                    // adds the 12dp gap before the rating.
                    Text(
                        text = description,
                        color = Token.Color.ForegroundSubtle,
                        style = TextColorStyle.BodyMedium,
                    )
                    // Gap of 12dp between the description and the rating group.
                    Spacer(modifier = Modifier.width(12.dp))
                }

                val context = LocalContext.current
                // The lookup reruns only when advisory changes; context is read but is not a key,
                // so a new context alone does not refresh the cached id.
                val drawableResId = remember(advisory) {
                    ContentAdvisoryProvider.getProvider(advisory.advisoryBoard)
                        .getRatingIconResource(context, advisory, true)
                }

                // Rating
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null ratingLabel hides the whole rating group, including an icon that
                    // resolved successfully.
                    if (ratingLabel != null) {
                        if (drawableResId != null) {
                            // The icon appears only when the provider returned a resource id, and
                            // then sits 4dp before the label.
                            Image(
                                painter = painterResource(id = drawableResId),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                            )
                        }

                        // softWrap false keeps the label on one line, cutting it with an ellipsis
                        // when space runs out.
                        Text(
                            text = ratingLabel,
                            color = Token.Color.Foreground,
                            style = TextColorStyle.LabelMedium,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

private val titleText = decodeString("")
private val subtitleText = decodeString("")
private val descriptionText = decodeString("")
private val ratingLabelText = decodeString("")

/**
 * Shows the billboard with sample values on a gray background, with the billboard's own background
 * set to black.
 */
@Composable
public fun GameMotionBillboardPreview() {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Gray)
    ) {
        // The sample advisory uses the ACB board, so the rating icon is looked up through that
        // board's provider.
        GameMotionBillboardPortrait(
            imageUrl = "",
            logoUrl = "",
            title = titleText,
            subtitle = subtitleText,
            description = descriptionText,
            isLive = true,
            advisory = ContentAdvisory(
                "",
                "",
                "",
                "",
                emptyList(),
                "",
                AdvisoryBoard.ACB,
                "",
                "",
                "",
                "",
                "",
                null,
                0f,
                0f,
                "",
                "",
            ),
            ratingLabel = ratingLabelText,
            onClick = {},
            modifier = Modifier.background(Color.Black),
        )
    }
}
