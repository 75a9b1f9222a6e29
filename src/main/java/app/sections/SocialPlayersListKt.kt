/*
 * Shows a list of friend sections, or the caller's empty content when every section has no items.
 * Otherwise a LazyColumn is built by `addSectionItems`. It emits one leading item first, then a
 * spacer and the rows from `addSection` for each non-empty section. Which sections are open is
 * kept in a remembered snapshot state map keyed by section type, with every section starting open.
 * Header clicks flip an entry through `toggleSection`, and that write recomposes the list.
 */
package app.sections

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.loading.ReportStateMap
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import androidx.compose.foundation.layout.fillMaxSize

fun LazyListScope.addSectionItems(
    addFriendsContent: (@Composable () -> Unit)?,
    socialPlayersListData: List<SectionData>,
    isExpandedMap: MutableMap<FriendSectionType, Boolean>,
    playersActionLoadingStates: Map<String, ReportStateMap>,
    uiEventHandler: UiEventHandler
) {
    if (addFriendsContent != null) {
        item(
            key = "SocialPlayersList - Add friends",
            contentType = "Add friends type",
            content = {
                addFriendsContent()
            }
        )
    } else {
        // Without add-friends content, a placeholder still fills the first slot, so the list
        // always starts with an item whose key does not change.
        item(
            key = "SocialPlayersList - Dummy item to keep scrolling position",
            contentType = "Dummy item",
            content = ComposableLambdas.instance.itemContent
        )
    }

    // Empty sections are dropped, header included, so `index` counts only the shown sections. For
    // example, sections [A with 0 items, B with 2] give B index 0.
    val filteredData = socialPlayersListData.filter { it.items.isNotEmpty() }

    filteredData.forEachIndexed { index, sectionData ->
        item(
            key = "SocialPlayersList - Section spacer: ${sectionData.sectionType}",
            contentType = "Spacer",
            content = {
                SpacerItem(index)
            }
        )

        // Section types missing from the map, such as ones that appear after the map was first
        // remembered, count as open.
        val isExpanded = isExpandedMap[sectionData.sectionType] ?: true

        addSection(
            sectionData = sectionData,
            playersActionLoadingStates = playersActionLoadingStates,
            uiEventHandler = uiEventHandler,
            onClick = {
                toggleSection(isExpandedMap, sectionData, it)
            },
            modifier = Modifier,
            expanded = isExpanded,
        )
    }
}

@Composable
fun SocialPlayersList(
    socialPlayersListData: List<SectionData>,
    playersActionLoadingStates: Map<String, ReportStateMap>,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    emptyContent: (@Composable (Modifier) -> Unit)? = null,
    state: LazyListState = rememberLazyListState(),
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    addFriendsContent: (@Composable () -> Unit)? = null
) {
    val allSectionsEmpty = socialPlayersListData.all { it.items.isEmpty() }
    // `all` returns true for an empty list, so the `isNotEmpty` check stops an empty section list
    // from showing the empty content. That case falls through to a LazyColumn holding only the
    // leading item.
    if (socialPlayersListData.isNotEmpty() && allSectionsEmpty && emptyContent != null) {
        emptyContent.invoke(Modifier)
        return
    }
    // `remember` has no keys, so the map is built once from the first data and later changes to
    // the section list do not reset it.
    val isExpandedMap = remember {
        socialPlayersListData.map { it.sectionType to true }.toMutableStateMap()
    }
    // Only horizontal padding goes on the modifier. Top and bottom padding go into
    // `contentPadding`, so rows can scroll through that space.
    val listModifier = modifier.fillMaxSize().padding(horizontal = 12.dp)
    LazyColumn(
        modifier = listModifier,
        state = state,
        contentPadding = PaddingValues(
            top = topPadding,
            bottom = bottomPadding
        ),
        content = {
            addSectionItems(addFriendsContent, socialPlayersListData, isExpandedMap, playersActionLoadingStates, uiEventHandler)
        }
    )
}

private fun toggleSection(
    isExpandedMap: MutableMap<FriendSectionType, Boolean>,
    sectionData: SectionData,
    sectionType: FriendSectionType
) {
    var isExpanded = isExpandedMap[sectionData.sectionType]
    // A missing entry becomes false, which matches the read-side default of open, so the first
    // click on an untracked section closes it.
    isExpanded = if (isExpanded != null) !isExpanded else false
    isExpandedMap[sectionData.sectionType] = isExpanded
}
