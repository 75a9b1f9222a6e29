/*
 * Lays out a game's detail screen in Jetpack Compose and picks a portrait or landscape arrangement
 * from the device configuration. GameDetailPage reads the current orientation and remembers one
 * ScrollState keyed on it. It then forwards every argument unchanged to GameDetailPagePortrait or
 * GameDetailPageLandscape. Each layout builds a full-size, surface-colored, vertically scrolling
 * Column whose sections appear in a fixed top-to-bottom order, and both end with the same
 * related-games row, more-details block and tagged spacers. The portrait layout stacks the
 * call-to-action, synopsis and modes as separate sections under the billboard, while the landscape
 * billboard takes those values itself.
 */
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
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation.Companion.decodeString
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.util.AccessibilityHideModifier

// Encoded string constants, decoded when the class loads.
private val unsupportedOrientationMessage = decodeString("")
/**
 * The page and spacer tags are reused by both layouts, so a given section carries the same tag in
 * either orientation.
 */
private val landscapePageTag = decodeString("")
private val portraitPageTag = decodeString("")
private val relatedGamesSpacerTag = decodeString("")
private val moreDetailsSpacerTag = decodeString("")
private val trailingSpacerTag = decodeString("")
private val bottomSpacerTag = decodeString("")
/**
 * Every constant from here down is read only by GameDetailPagePreview.
 */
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

/**
 * Portrait arrangement. The billboard comes first, then the play and share actions, synopsis,
 * modes, media carousel, related games and more details, each as its own section in the scrolling
 * column.
 */
@Composable
fun GameDetailPagePortrait(
    portraitImageUrl: String,
    gameIconUrl: String,
    gameName: String,
    gameCompany: String?,
    gameGenre: String?,
    installed: Boolean,
    onGameClick: () -> Unit,
    onShareClick: () -> Unit,
    synopsis: String,
    supplementalMessage: String,
    modes: List<String>?,
    orientation: GameOrientation,
    mediaList: List<String>,
    similarGames: List<SimilarGame>,
    relatedGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    moreGameDetails: MoreGameDetailsData,
    onBackIconClick: () -> Unit,
    scrollState: androidx.compose.foundation.ScrollState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier starts the chain, so its size or background sits outside the page's
    // own. The background comes before verticalScroll, so the surface color fills the visible
    // viewport and does not scroll with the content.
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
        // The billboard's onClick is wired to onBackIconClick, not to onGameClick, and the
        // installed flag is passed as isLive.
        GameMotionBillboardPortrait(
            imageUrl = portraitImageUrl,
            logoUrl = gameIconUrl,
            title = gameName,
            subtitle = gameCompany,
            description = gameGenre,
            isLive = installed,
            advisory = advisory,
            ratingLabel = certificationDescription,
            onClick = onBackIconClick,
        )

        // The primary action always calls onGameClick; only the playGame flag, taken from
        // installed, differs between installed and uninstalled games.
        CallToActions(
            playGame = installed,
            onPrimaryAction = onGameClick,
            onShareAction = onShareClick,
        )

        // The supplemental message is shown as the synopsis title and the synopsis text as its
        // body.
        Synopsis(title = supplementalMessage, body = synopsis)

        // A null modes list is passed through as-is, and what it renders is left to Modes.
        Modes(modes = modes)

        // The orientation passed here is the game's GameOrientation value, which is separate from
        // the device orientation that chose this layout.
        MediaCarousel(
            orientation = orientation,
            imageList = mediaList,
        )

        // A height of 0 dp adds no vertical space, so this spacer only adds its tagged node
        // between the carousel and the related-games row.
        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), relatedGamesSpacerTag))
        RelatedGamesRow(sims = similarGames, onSimClick = relatedGameClick)

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), moreDetailsSpacerTag))
        MoreGameDetails(moreGameDetailsData = moreGameDetails)

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), trailingSpacerTag))

        // This is the only spacer with real height. It leaves 32 dp of scrollable space below the
        // last section.
        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(32.dp), bottomSpacerTag))
    }
}

/**
 * Landscape arrangement. The billboard absorbs the actions, tagline, synopsis and modes, so the
 * column below it starts directly with the media carousel.
 */
@Composable
fun GameDetailPageLandscape(
    landscapeImageUrl: String,
    gameIconUrl: String,
    gameName: String,
    gameCompany: String?,
    gameGenre: String?,
    installed: Boolean,
    onGameClick: () -> Unit,
    onShareClick: () -> Unit,
    synopsis: String,
    supplementalMessage: String,
    modes: List<String>?,
    orientation: GameOrientation,
    mediaList: List<String>,
    similarGames: List<SimilarGame>,
    relatedGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    moreGameDetails: MoreGameDetailsData,
    onBackIconClick: () -> Unit,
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
        // The primary and secondary clicks map to onGameClick and onShareClick.
        // supplementalMessage becomes the tagline, and onBackClick gets onBackIconClick, as the
        // portrait billboard's onClick does.
        GameMotionBillboardLandscape(
            backgroundImageUrl = landscapeImageUrl,
            iconUrl = gameIconUrl,
            title = gameName,
            subtitle = gameCompany,
            metadataText = gameGenre,
            isInstalled = installed,
            contentAdvisory = advisory,
            advisoryText = certificationDescription,
            onBackClick = onBackIconClick,
            onPrimaryClick = onGameClick,
            onSecondaryClick = onShareClick,
            tagline = supplementalMessage,
            synopsis = synopsis,
            modes = modes,
        )

        // From the carousel down, the sections and spacer tags match the portrait layout in the
        // same order.
        MediaCarousel(
            orientation = orientation,
            imageList = mediaList,
        )

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), relatedGamesSpacerTag))
        RelatedGamesRow(sims = similarGames, onSimClick = relatedGameClick)

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), moreDetailsSpacerTag))
        MoreGameDetails(moreGameDetailsData = moreGameDetails)

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(0.dp), trailingSpacerTag))

        Spacer(modifier = AccessibilityHideModifier.tagged(Modifier.height(32.dp), bottomSpacerTag))
    }
}

/**
 * Entry point that takes the union of both layouts' inputs. The portrait image URL goes only to
 * the portrait layout and the landscape URL only to the landscape layout.
 */
@Composable
fun GameDetailPage(
    portraitImageUrl: String,
    landscapeImageUrl: String,
    gameIconUrl: String,
    gameName: String,
    gameCompany: String?,
    gameGenre: String?,
    installed: Boolean,
    onGameClick: () -> Unit,
    onShareClick: () -> Unit,
    synopsis: String,
    supplementalMessage: String,
    modes: List<String>?,
    orientation: GameOrientation,
    mediaList: List<String>,
    similarGames: List<SimilarGame>,
    relatedGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    moreGameDetails: MoreGameDetailsData,
    onBackIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading LocalConfiguration here makes this composable recompose when the configuration
    // changes, for example on rotation.
    val context = LocalConfiguration.current
    // The scroll position starts over whenever the device orientation changes.
    val scroll = remember(context.orientation) { androidx.compose.foundation.ScrollState(0) }

    // For example, ORIENTATION_PORTRAIT selects the portrait layout and ORIENTATION_LANDSCAPE
    // selects the landscape one. Both get the same scroll state, which is new after each rotation
    // because of the key above.
    when (context.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            GameDetailPagePortrait(
                portraitImageUrl = portraitImageUrl,
                gameIconUrl = gameIconUrl,
                gameName = gameName,
                gameCompany = gameCompany,
                gameGenre = gameGenre,
                installed = installed,
                onGameClick = onGameClick,
                onShareClick = onShareClick,
                synopsis = synopsis,
                supplementalMessage = supplementalMessage,
                modes = modes,
                orientation = orientation,
                mediaList = mediaList,
                similarGames = similarGames,
                relatedGameClick = relatedGameClick,
                advisory = advisory,
                certificationDescription = certificationDescription,
                moreGameDetails = moreGameDetails,
                onBackIconClick = onBackIconClick,
                scrollState = scroll,
                modifier = modifier,
            )
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
            GameDetailPageLandscape(
                landscapeImageUrl = landscapeImageUrl,
                gameIconUrl = gameIconUrl,
                gameName = gameName,
                gameCompany = gameCompany,
                gameGenre = gameGenre,
                installed = installed,
                onGameClick = onGameClick,
                onShareClick = onShareClick,
                synopsis = synopsis,
                supplementalMessage = supplementalMessage,
                modes = modes,
                orientation = orientation,
                mediaList = mediaList,
                similarGames = similarGames,
                relatedGameClick = relatedGameClick,
                advisory = advisory,
                certificationDescription = certificationDescription,
                moreGameDetails = moreGameDetails,
                onBackIconClick = onBackIconClick,
                scrollState = scroll,
                modifier = modifier,
            )
        }

        else -> {
            // Any other orientation value, such as ORIENTATION_UNDEFINED, fails composition with
            // an IllegalStateException instead of rendering a fallback.
            throw IllegalStateException(unsupportedOrientationMessage.toString())
        }
    }
}

/**
 * The annotation renders the preview in light and dark variants. Both go through GameDetailPage,
 * so the layout shown depends on the preview configuration's orientation.
 */
@PreviewLightDark
@Composable
fun GameDetailPagePreview() {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Gray),
    ) {
        // Two mode tags and two carousel entries give each list section more than one item to
        // show.
        val tags = listOf(previewTag1, previewTag2)
        val carouselItems = listOf(previewCarouselItem1, previewCarouselItem2)
        // The three sample games differ only in id and title, and their artwork and identifier
        // strings are left empty.
        val similarGames =
            listOf(
                SimilarGame(id = 1, title = previewGameTitle1, genre = previewText, artworkUrl = "", unifiedEntityId = "", sharedMetadataUUID = ""),
                SimilarGame(id = 2, title = previewGameTitle2, genre = previewText, artworkUrl = "", unifiedEntityId = "", sharedMetadataUUID = ""),
                SimilarGame(id = 3, title = previewGameTitle3, genre = previewText, artworkUrl = "", unifiedEntityId = "", sharedMetadataUUID = ""),
            )
        // The advisory has empty text fields and no icons, and the same instance is reused in
        // MoreGameDetailsData below.
        val advisory =
            ContentAdvisory(
                i18nRating = "",
                i18nAdvisories = "",
                broadcastReleaseDate = "",
                broadcastDistributorName = "",
                icons = emptyList(),
                certSystemConfirmationId = "",
                advisoryBoard = AdvisoryBoard.ACB,
                ratingLevel = "",
                ratingValue = "",
                ratingId = "",
                ratingDescription = "",
                ratingShortDescription = "",
                type = null,
                duration = 0.0f,
                delay = 0.0f,
                message = "",
                secondaryMessage = "",
            )

        // installed is true, so the call-to-action is shown in its playGame state.
        // GameOrientation.LANDSCAPE only affects the media carousel, not which page layout is
        // chosen. Each click handler is wrapped in remember so the same lambda instance is passed
        // on every recomposition.
        GameDetailPage(
            portraitImageUrl = "",
            landscapeImageUrl = "",
            gameIconUrl = "",
            gameName = previewLabel,
            gameCompany = previewImageUrl,
            gameGenre = previewText,
            installed = true,
            onGameClick = remember { {} },
            onShareClick = remember { {} },
            synopsis = previewBody,
            supplementalMessage = previewTitle,
            modes = tags,
            orientation = GameOrientation.LANDSCAPE,
            mediaList = carouselItems,
            similarGames = similarGames,
            relatedGameClick = remember { { _: SimilarGame -> } },
            advisory = advisory,
            certificationDescription = previewCertification,
            moreGameDetails =
                MoreGameDetailsData(
                    genre = previewText,
                    certification = previewDeveloper,
                    certificationDescriptions = listOf(previewGenre),
                    certificationContentDescription = previewReleaseDate,
                    advisory = advisory,
                    certificationDescription = previewCertification,
                    modes = listOf(previewTag1, previewTag2),
                    maxNumberOfPlayers = 4,
                    minNumberOfPlayers = 1,
                    connectivityRequirements = previewCertificationDetails,
                    compatibilityRequirements = previewCompatibility,
                    allLanguages = listOf(previewLanguage1, previewLanguage2),
                    controllerSupport = false,
                    developer = previewPartnerCode,
                    version = previewUid,
                    releaseYear = 2021,
                ),
            onBackIconClick = remember { {} },
            modifier = Modifier.background(Color.Black),
        )
    }
}
