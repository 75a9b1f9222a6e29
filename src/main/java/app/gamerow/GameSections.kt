package app.gamerow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.imageloader.NetworkImage
import com.netflix.mediaclient.ui.common.compose.horizontalFadingEdge
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.GamePageState
import com.netflix.mediaclient.ui.menu.GamePageViewModel
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.mediaclient.util.AccessibilityHideModifier
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity
import androidx.compose.material3.Text as StyledText
import app.theme.ThemedSurface
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens.resolveColorInComposition

/**
 * Horizontal row of games for one section; requests more games when the end of the row comes near.
 */
@Composable
fun GameSectionRow(
    modifier: Modifier = Modifier,
    sectionState: GameSectionState,
    showFadingEdge: Boolean,
    onGameClicked: (GraphQLGame) -> Unit,
    onImpression: (GameTrackingInfo) -> Unit,
    loadMore: () -> Unit
) {
    val listState = rememberLazyListState()

    // The keys rebuild the derived state when these values change, so the calculation does not
    // keep reading the section state from an earlier composition. Scrolling changes the list
    // layout, and the derived state recomputes from that.
    val shouldLoadMore by remember(sectionState.data.hasMore, sectionState.sectionLoadingState) {
        derivedStateOf { shouldLoadMore(sectionState, listState) }
    }

    // Keyed on the Boolean, so loadMore runs once each time the value turns true. It does not run
    // again on every scroll frame while the value stays true.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            loadMore()
        }
    }

    val rowModifier = if (showFadingEdge) {
        // The fade has the same width as the horizontal content padding, so the fade covers that
        // padding area.
        val fadeWidth = dimensionResource(R.dimen.medium_padding)
        modifier.then(
            Modifier.horizontalFadingEdge(with(LocalDensity.current) { fadeWidth.toPx() }, listState)
        )
    } else {
        modifier
    }

    LazyRow(
        modifier = AccessibilityHideModifier.withTestTag(
            rowModifier,
            UnityPlayerActivity.adjustValue("09110004310D0E1606")
        ),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.content_padding)),
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.medium_padding))
    ) {
        val section = sectionState.data
        val games = section.games

        // Keying by id keeps item state attached to each game when a new page is appended. A
        // repeated id within one section would give duplicate keys, which LazyRow rejects.
        itemsIndexed(games, key = { _, game -> game.id }) { index, game ->
            GameRowItem(
                game = game,
                position = index,
                listState = listState,
                onGameClicked = onGameClicked,
                onImpression = onImpression
            )
        }

        // Placeholders shown while the next page of the section is loading
        if (section.hasMore && sectionState.sectionLoadingState != LoadingState.ERROR) {
            // Lazy keys must be unique within the row. Adding the index keeps the three
            // placeholder keys apart. The placeholders are left out after an error, so a failed
            // section shows no loading items.
            items(
                count = 3,
                key = { UnityPlayerActivity.adjustValue("1E1C0C020B090809160B024D") + it }
            ) {
                GameRowItemPlaceholder()
            }
        }
    }
}

/**
 * Header with an optional brand logo, title and subtitle.
 */
@Composable
fun GameSectionHeader(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    logoUrl: String? = null
) {
    // Merging the children makes accessibility services read the logo, title and subtitle as a
    // single heading.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) { heading() },
        verticalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        if (logoUrl != null) {
            NetworkImage(
                url = logoUrl,
                contentDescription = stringResource(R.string.netflix_games_brand_logo_a11y),
                modifier = AccessibilityHideModifier.withTestTag(
                    Modifier,
                    UnityPlayerActivity.adjustValue("06150C050B13380713001E0813")
                ),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )
        }
        if (title != null) {
            StyledText(
                text = title,
                style = MaterialTheme.typography.bodyMedium,
                modifier = AccessibilityHideModifier.withTestTag(
                    Modifier,
                    UnityPlayerActivity.adjustValue("06150C050B1338111B1A1C08")
                ),
                color = resolveColorInComposition(Token.Color.Foreground)
            )
        }
        if (subtitle != null) {
            StyledText(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
                modifier = AccessibilityHideModifier.withTestTag(
                    Modifier,
                    UnityPlayerActivity.adjustValue("06150C050B133801171D131F081E150E0A1C")
                ),
                color = resolveColorInComposition(Token.Color.ForegroundSubtle)
            )
        }
    }
}

/**
 * Page of game sections; shows nothing until the page and at least one section are available.
 */
@Composable
fun GamePageContent(
    pageState: GamePageState,
    showFadingEdge: Boolean,
    onGameClicked: (GraphQLGame) -> Unit,
    onImpression: (GameTrackingInfo) -> Unit,
    loadMore: (FetchMoreGamesBySectionParams) -> Unit
) {
    // Nothing is composed until the page data and at least one section exist.
    val title = pageState.data?.title ?: return
    val sectionStates = pageState.gameSectionsStates
    if (sectionStates.isEmpty()) return

    ThemedSurface.surface {
        Column {
            GameSectionHeader(title = title)
            // Each row gets its own loadMore, bound to the data of that row's section.
            sectionStates.forEach { sectionState ->
                GameSectionRow(
                    sectionState = sectionState,
                    showFadingEdge = showFadingEdge,
                    onGameClicked = onGameClicked,
                    onImpression = onImpression,
                    loadMore = { loadMore(FetchMoreGamesBySectionParams(sectionState.data)) }
                )
            }
        }
    }
}

@Composable
fun GamePageScreen(viewModel: GamePageViewModel, showFadingEdge: Boolean = false) {
    // Collection pauses while the lifecycle is below STARTED.
    GamePageContent(
        pageState = viewModel.gamePageState.collectAsStateWithLifecycle().value,
        showFadingEdge = showFadingEdge,
        onGameClicked = { viewModel.onGameClicked(it) },
        onImpression = { viewModel.onGameImpression(it) },
        loadMore = { viewModel.fetchMoreGamesForSection(it) }
    )
}

/**
 * True when the section has more games, nothing is loading and the last visible item
 * is within 8 items of the end of the row.
 */
private fun shouldLoadMore(sectionState: GameSectionState, listState: LazyListState): Boolean {
    // totalItemsCount includes the three placeholders. With 20 games there are 23 items and the
    // threshold is 15, so the check passes once the last visible index reaches 16. Before the
    // first layout there are no visible items, so this returns false.
    if (sectionState.data.hasMore && sectionState.sectionLoadingState == LoadingState.IDLE) {
        val visibleItems = listState.layoutInfo.visibleItemsInfo
        if (visibleItems.isNotEmpty() &&
            visibleItems.last().index > listState.layoutInfo.totalItemsCount - 8
        ) {
            return true
        }
    }
    return false
}
