/*
 * Lays out a social list screen inside an enclosing BoxWithConstraints: it picks one main body by
 * a fixed order of checks, then stacks the app bar, pull-refresh indicator, offline hint and three
 * sheets on top, later children drawing over earlier ones. The app bar reports its measured pixel
 * height, which is turned into dp and written into the shared appBarHeight state. The list and the
 * header read that state as top padding, so they move down once the bar has been measured.
 * listHeaderContainer places header content under the bar with the same width cap as the list.
 */
package app.social

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.friends.AnimatedAppBar
import app.friends.TitledAppBar
import app.sections.SectionData
import app.sections.SocialPlayersList
import app.social.sheet.SocialPlayerLoadingSheets
import app.social.sheet.SocialPlayerLoadingSheetsV2
import app.social.sheet.SocialSheetScaffold
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import kotlinx.coroutines.CoroutineScope
import app.outcome.Outcome
import playerdb.ActionSource
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap

/**
 * The content of a social list screen's box: the offline hint, the loading screen, the empty
 * content or the list, then the app bar, the refresh indicator, the offline hint and the sheets.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BoxWithConstraintsScope.ConstrainedContent(
    isOffline: Boolean,
    isRefreshing: Boolean,
    items: List<SectionData>?,
    showLoadingOverlay: Boolean,
    emptyContent: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    listContent: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    showHeader: Boolean,
    itemsByTitle: ReportStateMap<String, ReportStateMap<ActionSource, Outcome>>,
    eventHandler: UiEventHandler,
    listState: LazyListState,
    showBottomBar: Boolean,
    colors: PullRefreshState,
    isOfflineMode: Boolean,
    primaryFlow: Outcome,
    coroutineScope: CoroutineScope,
    secondaryFlow: Outcome,
    tertiaryFlow: Outcome,
    appBarHeight: MutableState<Dp>,
    visibleState: State<Boolean>,
    title: String
) {
    // Both thresholds are read once per composition: atWidth caps the list and header width, and
    // atHeight picks the edge the offline hint aligns to.
    val atWidth = overWidthThreshold()
    val atHeight = overHeightThreshold()
    // Branches are tested in order, so isOffline true with a full items list still shows only the
    // offline hint, and refreshing wins over the empty-sections case.
    when {
        isOffline -> OfflineHintFullScreen(Modifier.align(Alignment.Center))

        // A null or empty list counts as loading, not empty. With emptyList() the loading screen
        // shows, while a list of sections that each hold no items reaches the next branch.
        isRefreshing || items.isNullOrEmpty() -> {
            LoadingScreen()
            // With showLoadingOverlay set, the header is drawn over the loading screen; a null
            // emptyContent draws nothing.
            if (showLoadingOverlay) emptyContent?.let { listHeaderContainer(it, atWidth, appBarHeight.value) }
        }

        // items is non-null here because isNullOrEmpty returned false on the branch above. Without
        // listContent, all-empty sections fall through to SocialPlayersList.
        listContent != null && items.all { it.items.isEmpty() } -> {
            // Here the header depends on showHeader instead of showLoadingOverlay.
            if (showHeader) emptyContent?.let { listHeaderContainer(it, atWidth, appBarHeight.value) }
            listContent()
        }

        // Past the width threshold the content is capped at width_narrowed_content. The list
        // starts under the measured app bar and ends above the navigation bar.
        else -> SocialPlayersList(
            items,
            itemsByTitle,
            eventHandler,
            Modifier.align(Alignment.TopCenter).then(if (atWidth) Modifier.widthIn(max = width_narrowed_content) else Modifier),
            state = listState,
            topPadding = appBarHeight.value,
            bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
            addFriendsContent = { emptyContent?.invoke(this@ConstrainedContent) }
        )
    }

    // Stores the measured app bar height in dp, so the list padding follows it.
    val density = LocalDensity.current
    // The callback gets pixels, so 168 px at density 3.0 stores 56 dp. Because this function reads
    // appBarHeight.value, the write recomposes it and updates the list or header padding.
    AnimatedAppBar(visibleState.value, setTabsHeight = { appBarHeight.value = with(density) { it.toDp() } }) {
        TitledAppBar(title, eventHandler, isVisible = true)
    }
    // The indicator ignores appBarHeight; only the status bar inset moves it down.
    PullRefreshIndicator(showBottomBar, colors, Modifier.align(Alignment.TopCenter).statusBarsPadding())
    // The hint shows only when neither isOfflineMode nor isOffline is set.
    AnimatedOfflineHint(!isOfflineMode && !isOffline, alignToEndEdge = atHeight)
    // Each sheet gets its own Outcome and shares eventHandler, itemsByTitle and coroutineScope.
    // The sheets are composed after the when, so they appear in the offline and loading states
    // too.
    SocialPlayerLoadingSheets.showLoadingSheet(primaryFlow, eventHandler, itemsByTitle, coroutineScope)
    SocialSheetScaffold(secondaryFlow, eventHandler, itemsByTitle, coroutineScope)
    SocialPlayerLoadingSheetsV2.showLoadingSheetV2(tertiaryFlow, eventHandler, itemsByTitle, coroutineScope)
}

/**
 * The header content, under the app bar and capped in width like the list.
 */
@Composable
private fun BoxWithConstraintsScope.listHeaderContainer(
    content: @Composable BoxWithConstraintsScope.() -> Unit,
    atWidth: Boolean,
    topPadding: Dp
) {
    // The nested BoxWithConstraints gives content a new scope whose constraints reflect the
    // padded, capped width rather than the outer box.
    BoxWithConstraints(
        Modifier.align(Alignment.TopCenter).padding(top = topPadding)
            .then(if (atWidth) Modifier.widthIn(max = width_narrowed_content) else Modifier)
    ) { content() }
}
