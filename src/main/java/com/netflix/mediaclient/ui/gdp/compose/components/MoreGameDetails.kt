/*
 * Renders a game's extra details as a column of title/value rows, one for each field of
 * MoreGameDetailsData that holds a usable value. MoreGameDetails decides for each field whether to
 * show a row and what its value text is, building summary text through LocalizedString when a
 * field has several values. Each row then goes to renderDetailRowWithList, which sends it to
 * ExpandableDetailRow when a list of values is given and to renderDetailRow otherwise. The
 * argument keys and the year format are top-level lateinit strings set by staticInit when the
 * file's class loads, before any function here runs. Rows keep a fixed order, and each one except
 * release year ends with a divider.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fonts.ColorTokens.resolveColorInComposition
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.nfgsdk.R
import androidx.compose.material3.HorizontalDivider
import app.text.LocalizedString
import app.compose3.PaddedSpacer
import app.tokens.TextColorStyle
import hawkins.text.renderColoredText as Text
import java.util.Locale

/**
 * Shows a header, then up to ten optional rows. Each row is skipped when its source field is null
 * or empty, or fails its own test such as a player count above one. The caller's modifier sizes
 * the outer column and is also passed unchanged to every row, so anything it adds, such as a
 * background, applies again on each row.
 */
@Composable
fun MoreGameDetails(
    moreGameDetailsData: MoreGameDetailsData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
    ) {
        Text(
            text = stringResource(id = R.string.extra_details_header),
            modifier = Modifier.padding(bottom = 8.dp),
            style = TextColorStyle.TitleMedium,
        )

        // The genre row shows the raw string as a plain row, with no list to expand.
        if (!moreGameDetailsData.genre.isNullOrEmpty()) {
            renderDetailRowWithList(
                modifier = modifier,
                title = stringResource(id = R.string.gdp_more_data_genre),
                subtitle = moreGameDetailsData.genre,
                isLast = false,
            )
        }

        // The age-rating row appears only when there is certification text. The rating icon is
        // optional: when present, it and certificationDescription take the place of the
        // certification text in the row.
        if (!moreGameDetailsData.certification.isNullOrEmpty()) {
            val ratingLabel = R.string.gdp_more_data_age_rating
            val context = LocalContext.current
            // The icon lookup is keyed on the advisory, so the provider call runs again only when
            // a different advisory object arrives, not on every recomposition. A null result means
            // the row falls back to the certification text.
            val icon: Int? = remember(moreGameDetailsData.advisory) {
                ContentAdvisoryProvider
                    .getProvider(moreGameDetailsData.advisory.advisoryBoard)
                    .getRatingIconResource(context, moreGameDetailsData.advisory, true)
            }
            // Passing certificationDescriptions as listItems makes this row expandable whenever
            // that list is non-null, even if the list is empty.
            renderDetailRowWithList(
                modifier = modifier,
                title = stringResource(id = ratingLabel),
                subtitle = moreGameDetailsData.certification,
                listItems = moreGameDetailsData.certificationDescriptions,
                isLast = false,
                contentDescription = moreGameDetailsData.certificationContentDescription,
                trailingIconResource = icon,
                iconDescription = moreGameDetailsData.certificationDescription,
            )
        }

        // Modes
        if (moreGameDetailsData.modes != null) {
            // The modes list is only read here. An empty list yields a null subtitle, and no row
            // is drawn.
            val colors = moreGameDetailsData.modes
            val subtitle =
                when {
                    colors.isEmpty() -> null
                    colors.size == 1 -> colors[0]
                    else -> {
                        LocalizedString.factory.create(
                            stringResource(id = R.string.gdp_modes_tile),
                        )
                            .apply {
                                args[firstItemKey] = colors[0]
                                args[countKey] = colors.size - 1
                            }
                            .format()
                    }
                }
            // Only a summary of two or more modes gets the full list in an expandable row. A
            // single mode stays a plain row because listItems is null.
            val showSeeMore = colors.size > 1
            val listValues = if (showSeeMore) colors else null
            if (subtitle != null) {
                renderDetailRowWithList(
                    modifier = modifier,
                    title = stringResource(id = R.string.gdp_more_data_modes),
                    subtitle = subtitle,
                    listItems = listValues,
                )
            }
        }

        // Number of Players, only show if it's more than 1
        moreGameDetailsData.maxNumberOfPlayers?.let { maxPlayers ->
            if (maxPlayers > 1) {
                // Both bounds go into the number-of-players string through minPlayersKey and
                // maxPlayersKey. A maximum of 1 or less, or a null maximum, drops the row
                // entirely.
                renderDetailRowWithList(
                    modifier = modifier,
                    title = stringResource(id = R.string.gdp_more_data_number_of_players),
                    subtitle = LocalizedString.factory.create(
                        stringResource(id = R.string.gdp_number_of_players),
                    )
                        .apply {
                            args[minPlayersKey] = moreGameDetailsData.minNumberOfPlayers
                            args[maxPlayersKey] = maxPlayers
                        }
                        .format(),
                    isLast = false,
                )
            }
        }

        // Connectivity text of up to 15 characters is shown inline. Anything longer becomes a
        // generic details label, with the full text as the one item in an expandable list.
        if (!moreGameDetailsData.connectivityRequirements.isNullOrEmpty()) {
            // Long requirement texts are moved into an expandable list
            if (moreGameDetailsData.connectivityRequirements.length > 15) {
                // A one-element list forces the expandable path, so the long text appears only
                // after the row is tapped.
                renderDetailRowWithList(
                    modifier = modifier,
                    title = stringResource(id = R.string.gdp_more_data_connectivity),
                    subtitle = stringResource(id = R.string.label_details),
                    listItems = listOf(moreGameDetailsData.connectivityRequirements),
                )
            } else {
                renderDetailRowWithList(
                    modifier = modifier,
                    title = stringResource(id = R.string.gdp_more_data_connectivity),
                    subtitle = moreGameDetailsData.connectivityRequirements,
                    isLast = false,
                )
            }
        }

        if (!moreGameDetailsData.compatibilityRequirements.isNullOrEmpty()) {
            // Compatibility always uses the expandable form: the subtitle is the generic details
            // label, and the requirement text is the single hidden item.
            renderDetailRowWithList(
                modifier = modifier,
                title = stringResource(id = R.string.gdp_more_data_compatibility),
                subtitle = stringResource(id = R.string.label_details),
                listItems = listOf(moreGameDetailsData.compatibilityRequirements),
            )
        }

        // The languages summary follows the same rule as modes. Null or empty gives null, a single
        // language is shown as is, and for ["X", "Y", "Z"] the summary gets firstItemKey = "X" and
        // countKey = 2.
        val languagesSubtitle =
            when {
                moreGameDetailsData.allLanguages.isNullOrEmpty() -> null
                moreGameDetailsData.allLanguages.size == 1 -> moreGameDetailsData.allLanguages[0]
                else -> {
                    LocalizedString.factory.create(
                        stringResource(id = R.string.values_list_summary),
                    )
                        .apply {
                            args[firstItemKey] = moreGameDetailsData.allLanguages[0]
                            args[countKey] = moreGameDetailsData.allLanguages.size - 1
                        }
                        .format()
                }
            }

        // The emptiness test also skips a single language that is an empty string. Unlike modes,
        // the full list is passed even for one language, so this row is always expandable.
        if (!languagesSubtitle.isNullOrEmpty()) {
            renderDetailRowWithList(
                modifier = modifier,
                title = stringResource(id = R.string.gdp_more_data_languages),
                subtitle = languagesSubtitle,
                listItems = moreGameDetailsData.allLanguages,
            )
        }

        // A null controllerSupport hides the row. Otherwise the Boolean chooses between the yes
        // and no labels.
        moreGameDetailsData.controllerSupport?.let {
            renderDetailRowWithList(
                modifier = modifier,
                title = stringResource(id = R.string.gdp_more_data_controller_support),
                subtitle = if (it) {
                    stringResource(id = R.string.label_yes)
                } else {
                    stringResource(id = R.string.label_no)
                },
                isLast = false,
            )
        }

        if (!moreGameDetailsData.developer.isNullOrEmpty()) {
            renderDetailRowWithList(
                modifier = modifier,
                title = stringResource(id = R.string.gdp_more_data_developer),
                subtitle = moreGameDetailsData.developer,
                isLast = false,
            )
        }

        if (!moreGameDetailsData.version.isNullOrEmpty()) {
            renderDetailRowWithList(
                modifier = modifier,
                title = stringResource(id = R.string.gdp_more_data_version),
                subtitle = moreGameDetailsData.version,
                isLast = false,
            )
        }

        // The year is formatted with the device's default locale using releaseYearFormat. This is
        // the only row passed isLast = true, so no divider follows it.
        moreGameDetailsData.releaseYear?.let {
            renderDetailRowWithList(
                modifier = modifier,
                title = stringResource(id = R.string.gdp_more_data_release_year),
                subtitle = String.format(
                    Locale.getDefault(),
                    releaseYearFormat,
                    it,
                ),
                isLast = true,
            )
        }

        // Bottom gap after the last row, whether or not any rows were drawn.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

// Rows with a list of values expand to show them; all other rows are plain.
@Composable
fun renderDetailRowWithList(
    modifier: Modifier,
    title: String,
    subtitle: String,
    listItems: List<String>? = null,
    isLast: Boolean = false,
    contentDescription: String? = null,
    @DrawableRes trailingIconResource: Int? = null,
    iconDescription: String? = null,
) {
    // A non-null list, even an empty one, selects the expandable row. The list is not passed on to
    // the plain row.
    if (listItems != null) {
        ExpandableDetailRow(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            listItems = listItems,
            isLast = isLast,
            contentDescription = contentDescription,
            trailingIconResource = trailingIconResource,
            iconDescription = iconDescription,
        )
    } else {
        renderDetailRow(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            isLast = isLast,
            contentDescription = contentDescription,
            trailingIconResource = trailingIconResource,
            iconDescription = iconDescription,
        )
    }
}

/**
 * Draws a title on the left and, on the right, either the subtitle or an icon with its optional
 * description. When an icon is given and iconDescription is null, only the icon shows, and the
 * subtitle is never drawn.
 */
@Composable
fun renderDetailRow(
    modifier: Modifier,
    title: String,
    subtitle: String,
    isLast: Boolean = false,
    contentDescription: String? = null,
    @DrawableRes trailingIconResource: Int? = null,
    iconDescription: String? = null,
) {
    // SpaceBetween pushes the title to the start and the value group to the end. The title is
    // limited to one line.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = Token.Color.ForegroundDim,
            style = TextColorStyle.BodySmall,
            maxLines = 1,
        )
        // contentDescription labels only the image. The subtitle text carries no separate
        // description.
        Row {
            // With an icon, the icon and its description replace the subtitle
            if (trailingIconResource != null) {
                Image(
                    painter = painterResource(id = trailingIconResource),
                    contentDescription = contentDescription,
                    modifier = Modifier.padding(end = 4.dp),
                )
                if (iconDescription != null) {
                    Text(
                        text = iconDescription,
                        color = Token.Color.ForegroundSubtle,
                        style = TextColorStyle.BodySmall,
                    )
                }
            } else {
                Text(
                    text = subtitle,
                    color = Token.Color.ForegroundSubtle,
                    style = TextColorStyle.BodySmall,
                )
            }
        }
    }
    // The divider sits outside the Row but inside the caller's column, so it spans the caller's
    // width below the row's vertical padding.
    if (!isLast) {
        HorizontalDivider(color = resolveColorInComposition(Token.Color.DividerBorderLow))
    }
}

/**
 * Same header layout as renderDetailRow, plus a chevron. The whole block, divider included,
 * toggles a hidden list of values on tap.
 */
@Composable
fun ExpandableDetailRow(
    modifier: Modifier,
    title: String,
    subtitle: String,
    listItems: List<String>? = null,
    isLast: Boolean = false,
    contentDescription: String? = null,
    @DrawableRes trailingIconResource: Int? = null,
    iconDescription: String? = null,
) {
    // Each expandable row keeps its own open/closed flag, starting closed. rememberSaveable
    // carries it across configuration changes and saved-state restoration, keyed by the row's
    // position in the composition.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // The chevron points up while expanded and down while collapsed, recomputed on each
    // recomposition after a toggle.
    val toggleIcon = (if (isExpanded) HawkinsIcon.ChevronUp else HawkinsIcon.ChevronDown).mediumIcon
    // clickable is applied before fillMaxWidth on the caller's modifier, so the tap area covers
    // the header, the revealed list and the divider.
    Column(
        modifier = modifier
            .clickable { isExpanded = !isExpanded }
            .fillMaxWidth(),
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = Token.Color.ForegroundDim,
                style = TextColorStyle.BodySmall,
                maxLines = 1,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (trailingIconResource != null) {
                    Image(
                        painter = painterResource(id = trailingIconResource),
                        contentDescription = contentDescription,
                        modifier = Modifier.padding(end = 4.dp),
                    )
                    if (iconDescription != null) {
                        Text(
                            text = iconDescription,
                            color = Token.Color.ForegroundSubtle,
                            style = TextColorStyle.BodySmall,
                        )
                    }
                } else {
                    Text(
                        text = subtitle,
                        color = Token.Color.ForegroundSubtle,
                        style = TextColorStyle.BodySmall,
                    )
                }
                // Fixed gap between the value group and the chevron. The chevron reuses
                // contentDescription, the same label as the rating image.
                PaddedSpacer.addSpacer(4f, Modifier)
                Icon(
                    painter = painterResource(id = toggleIcon),
                    contentDescription = contentDescription,
                    tint = resolveColorInComposition(Token.Color.ForegroundDim),
                )
            }
        }
        // Opening fades in while growing downward, and closing fades out while shrinking, each
        // over 75 ms. The bottom padding applies only while the list is visible.
        AnimatedVisibility(
            visible = isExpanded,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            enter = fadeIn(animationSpec = keyframes { durationMillis = 75 }) +
                expandVertically(animationSpec = keyframes { durationMillis = 75 }),
            exit = fadeOut(animationSpec = keyframes { durationMillis = 75 }) +
                shrinkVertically(animationSpec = keyframes { durationMillis = 75 }),
        ) {
            Column {
                // Items are stacked one per line in the given order. A null list shows nothing
                // when expanded.
                listItems?.forEach { listItem ->
                    Text(
                        text = listItem,
                        color = Token.Color.ForegroundSubtle,
                        style = TextColorStyle.BodySmall,
                    )
                }
            }
        }
        // Unlike renderDetailRow, the divider is inside the clickable column, so it is drawn after
        // the animated list and moves with it.
        if (!isLast) {
            HorizontalDivider(color = resolveColorInComposition(Token.Color.DividerBorderLow))
        }
    }
}

/**
 * Preview on a black full-screen background. The dark-gray modifier it passes is reapplied by
 * MoreGameDetails to each row, so each row is tinted separately.
 */
@Preview
@Composable
fun MoreGameDetailsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        MoreGameDetails(
            moreGameDetailsData = MoreGameDetailsData(
                previewTable,
                previewDeveloper,
                listOf(previewCompatibilityValue),
                previewVersion,
                ContentAdvisory(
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
                    0.0f,
                    0.0f,
                    "",
                    "",
                ),
                previewCertification,
                listOf(previewModeFirst, previewModeSecond),
                4,
                1,
                previewCertificationDetail,
                previewCompatibility,
                listOf(previewLanguageFirst, previewLanguageSecond),
                true,
                previewGenre,
                previewConnectivity,
                2021,
            ),
            modifier = Modifier.background(Color.DarkGray),
        )
    }
}

// Encoded strings, decoded once when this file's class is loaded.
private val staticInit: Any = run {
    // Every assignment here runs once in the file class's static initializer. Because staticInit
    // is declared before use, the keys are set before MoreGameDetails reads them.
    releaseYearFormat = decodeString("")
    previewModeFirst = decodeString("")
    minPlayersKey = decodeString("")
    previewCertificationDetail = decodeString("")
    previewLanguageFirst = decodeString("")
    previewVersion = decodeString("")
    previewCompatibility = decodeString("")
    previewCertification = decodeString("")
    previewTable = decodeString("")
    previewGenre = decodeString("")
    previewLanguageSecond = decodeString("")
    maxPlayersKey = decodeString("")
    previewConnectivity = decodeString("")
    countKey = decodeString("")
    previewModeSecond = decodeString("")
    previewCompatibilityValue = decodeString("")
    previewDeveloper = decodeString("")
    firstItemKey = decodeString("")
    Any()
}

/**
 * lateinit fields like this one throw if read before staticInit assigns them. releaseYearFormat is
 * the format string passed to String.format for the release-year row.
 */
private lateinit var releaseYearFormat: String

private lateinit var previewModeFirst: String

/**
 * minPlayersKey and maxPlayersKey are the argument keys the number-of-players string is filled
 * through.
 */
private lateinit var minPlayersKey: String

private lateinit var previewCertificationDetail: String

private lateinit var previewLanguageFirst: String

private lateinit var previewVersion: String

private lateinit var previewCompatibility: String

private lateinit var previewCertification: String

private lateinit var previewTable: String

private lateinit var previewGenre: String

private lateinit var previewLanguageSecond: String

private lateinit var maxPlayersKey: String

private lateinit var previewConnectivity: String

/**
 * countKey and firstItemKey are shared by the modes and languages summaries. They carry the count
 * of the remaining values and the first value.
 */
private lateinit var countKey: String

private lateinit var previewModeSecond: String

private lateinit var previewCompatibilityValue: String

private lateinit var previewDeveloper: String

private lateinit var firstItemKey: String
