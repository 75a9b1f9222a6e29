package com.netflix.mediaclient.ui.gdp.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import fonts.ColorTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.gdp.compose.components.CallToActions
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardLandscape
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardPortrait
import com.netflix.mediaclient.ui.gdp.compose.components.MediaCarousel
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.MoreGameDetails
import com.netflix.mediaclient.ui.gdp.compose.components.RelatedGamesRow
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.util.AccessibilityHideModifier

// Encoded string constants, decoded when the class loads.
private val unsupportedOrientationMessage = decodeString("")
private val landscapePageTag = decodeString("")
private val portraitPageTag = decodeString("")
private val relatedGamesSpacerTag = decodeString("")
private val moreDetailsSpacerTag = decodeString("")
private val trailingSpacerTag = decodeString("")
private val bottomSpacerTag = decodeString("")
private val previewTag1 = decodeString("")
private val previewTag2 = decodeString("")
private val previewCarouselItem1 = decodeString("")
private val previewCarouselItem2 = decodeString("")
private val previewGameTitle1 = decodeString("")
private val previewGameTitle2 = decodeString("")
private val previewGameTitle3 = decodeString("")
private val previewText = decodeString("")
private val previewLanguage1 = decodeString("")
private val previewLanguage2 = decodeString("")
private val previewGenre = decodeString("")
private val previewDeveloper = decodeString("")
private val previewReleaseDate = decodeString("")
private val previewCertification = decodeString("")
private val previewCertificationDetails = decodeString("")
private val previewCompatibility = decodeString("")
private val previewPartnerCode = decodeString("")
private val previewUid = decodeString("")
private val previewLabel = decodeString("")
private val previewImageUrl = decodeString("")
private val previewBody = decodeString("")
private val previewTitle = decodeString("")

@Composable
fun GameDetailPagePortrait(
    id: String,
    subtitle: String,
    label: String,
    imageUrl: String?,
    logoUrl: String?,
    isVerticalMode: Boolean,
    onPrimaryAction: () -> Unit,
    onShareAction: () -> Unit,
    body: String,
    title: String,
    tags: List<String>?,
    orientation: GameOrientation,
    carouselItems: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    message: String?,
    moreDetails: MoreGameDetailsData,
    onNullAction: () -> Unit,
    scrollState: androidx.compose.foundation.ScrollState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            AccessibilityHideModifier.tagged(
                modifier
                    .fillMaxSize()
                    .background(color = ColorTokens.resolveColorInComposition(color = Token.Color.Surface))
                    .verticalScroll(scrollState),
                portraitPageTag,
            ),
    ) {
        GameMotionBillboardPortrait(
            id = id,
            subtitle = subtitle,
            label = label,
            imageUrl = imageUrl,
            logoUrl = logoUrl,
            isVerticalMode = isVerticalMode,
            advisory = advisory,
            message = message,
            onNullAction = onNullAction,
        )

        CallToActions(
            isVerticalMode = isVerticalMode,
            onPrimaryAction = onPrimaryAction,
            onShareAction = onShareAction,
        )

        Synopsis(text = body, title = title)

        Modes(tags = tags)

        MediaCarousel(
            orientation = orientation,
            items = carouselItems,
        )

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), relatedGamesSpacerTag))
        RelatedGamesRow(games = similarGames, onGameClick = onSimilarGameClick)

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), moreDetailsSpacerTag))
        MoreGameDetails(data = moreDetails)

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), trailingSpacerTag))

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(32.dp), bottomSpacerTag))
    }
}

@Composable
fun GameDetailPageLandscape(
    name: String,
    subtitle: String,
    label: String,
    imageUrl: String?,
    logoUrl: String?,
    isVerticalMode: Boolean,
    onPrimaryAction: () -> Unit,
    onShareAction: () -> Unit,
    body: String,
    title: String,
    tags: List<String>?,
    orientation: GameOrientation,
    carouselItems: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    message: String?,
    moreDetails: MoreGameDetailsData,
    onNullAction: () -> Unit,
    scrollState: androidx.compose.foundation.ScrollState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            AccessibilityHideModifier.tagged(
                modifier
                    .fillMaxSize()
                    .background(color = ColorTokens.resolveColorInComposition(color = Token.Color.Surface))
                    .verticalScroll(scrollState),
                landscapePageTag,
            ),
    ) {
        GameMotionBillboardLandscape(
            name = name,
            id = subtitle,
            label = label,
            imageUrl = imageUrl,
            logoUrl = logoUrl,
            isVerticalMode = isVerticalMode,
            advisory = advisory,
            message = message,
            onNullAction = onNullAction,
            onPrimaryAction = onPrimaryAction,
            onShareAction = onShareAction,
            body = body,
            title = title,
            tags = tags,
        )

        MediaCarousel(
            orientation = orientation,
            items = carouselItems,
        )

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), relatedGamesSpacerTag))
        RelatedGamesRow(games = similarGames, onGameClick = onSimilarGameClick)

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), moreDetailsSpacerTag))
        MoreGameDetails(data = moreDetails)

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), trailingSpacerTag))

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(32.dp), bottomSpacerTag))
    }
}

@Composable
fun GameDetailPage(
    id: String,
    name: String,
    subtitle: String,
    label: String,
    imageUrl: String?,
    logoUrl: String?,
    isVerticalMode: Boolean,
    onPrimaryAction: () -> Unit,
    onShareAction: () -> Unit,
    body: String,
    title: String,
    tags: List<String>?,
    orientation: GameOrientation,
    carouselItems: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    message: String?,
    moreDetails: MoreGameDetailsData,
    onNullAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalConfiguration.current
    // The scroll position starts over whenever the device orientation changes.
    val scroll = remember(context.orientation) { androidx.compose.foundation.ScrollState(0) }

    when (context.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            GameDetailPagePortrait(
                id = id,
                subtitle = subtitle,
                label = label,
                imageUrl = imageUrl,
                logoUrl = logoUrl,
                isVerticalMode = isVerticalMode,
                onPrimaryAction = onPrimaryAction,
                onShareAction = onShareAction,
                body = body,
                title = title,
                tags = tags,
                orientation = orientation,
                carouselItems = carouselItems,
                similarGames = similarGames,
                onSimilarGameClick = onSimilarGameClick,
                advisory = advisory,
                message = message,
                moreDetails = moreDetails,
                onNullAction = onNullAction,
                scrollState = scroll,
                modifier = modifier,
            )
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
            GameDetailPageLandscape(
                name = name,
                subtitle = subtitle,
                label = label,
                imageUrl = imageUrl,
                logoUrl = logoUrl,
                isVerticalMode = isVerticalMode,
                onPrimaryAction = onPrimaryAction,
                onShareAction = onShareAction,
                body = body,
                title = title,
                tags = tags,
                orientation = orientation,
                carouselItems = carouselItems,
                similarGames = similarGames,
                onSimilarGameClick = onSimilarGameClick,
                advisory = advisory,
                message = message,
                moreDetails = moreDetails,
                onNullAction = onNullAction,
                scrollState = scroll,
                modifier = modifier,
            )
        }

        else -> {
            throw IllegalStateException(unsupportedOrientationMessage.toString())
        }
    }
}

@PreviewLightDark
@Composable
fun GameDetailPagePreview() {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.c()),
    ) {
        val tags = listOf(previewTag1, previewTag2)
        val carouselItems = listOf(previewCarouselItem1, previewCarouselItem2)
        val similarGames =
            listOf(
                SimilarGame(id = 1, title = previewGameTitle1, description = previewText, imageUrl = "", isNew = "", contentId = ""),
                SimilarGame(id = 2, title = previewGameTitle2, description = previewText, imageUrl = "", isNew = "", contentId = ""),
                SimilarGame(id = 3, title = previewGameTitle3, description = previewText, imageUrl = "", isNew = "", contentId = ""),
            )
        val advisory =
            ContentAdvisory(
                certificateId = "",
                contentDetails = "",
                imageUrl = "",
                logoUrl = "",
                expiryOptions = emptyList(),
                title = "",
                rating = AdvisoryBoard.ACB,
                ratingUrl = "",
                certificateUrl = "",
                expiryDetailsText = "",
                elaborationText = "",
                contact = "",
                contactUrl = null,
                startTime = 0.0f,
                endTime = 0.0f,
                videoUrl = "",
                instructions = "",
            )

        GameDetailPage(
            id = "",
            subtitle = "",
            name = "",
            label = previewLabel,
            imageUrl = previewImageUrl,
            logoUrl = previewText,
            isVerticalMode = true,
            onPrimaryAction = remember { {} },
            onShareAction = remember { {} },
            body = previewBody,
            title = previewTitle,
            tags = tags,
            orientation = GameOrientation.LANDSCAPE,
            carouselItems = carouselItems,
            similarGames = similarGames,
            onSimilarGameClick = remember { { _: SimilarGame -> } },
            advisory = advisory,
            message = previewCertification,
            moreDetails =
                MoreGameDetailsData(
                    name = previewText,
                    developer = previewDeveloper,
                    genres = listOf(previewGenre),
                    releaseDate = previewReleaseDate,
                    advisory = advisory,
                    certification = previewCertification,
                    modes = listOf(previewTag1, previewTag2),
                    playerCount = 4,
                    averageRating = 1,
                    certificationDetails = previewCertificationDetails,
                    compatibility = previewCompatibility,
                    languages = listOf(previewLanguage1, previewLanguage2),
                    hdr = false,
                    partnerCode = previewPartnerCode,
                    uid = previewUid,
                    currentYear = 2021,
                ),
            onNullAction = remember { {} },
            modifier = Modifier.background(Color.a()),
        )
    }
}
