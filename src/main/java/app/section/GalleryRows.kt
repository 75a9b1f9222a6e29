/*
 * Builds a full-size lazy column for a gallery section. It holds a header item drawn through
 * GalleryItemContent, then the section's items in rows of three, then an AchievementGroups item
 * when more pages exist. resolveGridState adds the header and rows to the scope and also reports
 * whether pagination applies. addRowsToColumn acts on that result. The list state remembered here
 * is shared between the column and renderServerList.
 */
package app.section

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.element.GridState
import app.element.Renderer
import app.ui.list.renderServerList
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.GalleryItemSectionData

@Composable
fun renderGalleryRow(renderer: Renderer, context: RenderContext, serverElement: GalleryItemSectionData) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        addRowsToColumn(renderer, context, serverElement, this)
    }
    renderServerList(context, serverElement, listState)
}

private fun addRowsToColumn(
    renderer: Renderer,
    context: RenderContext,
    serverElement: GalleryItemSectionData,
    scope: LazyListScope
) {
    val gridState = resolveGridState(renderer, context, serverElement, scope)
    if (gridState == GridState.WITH_PAGINATED) {
        scope.item { AchievementGroups(serverElement) }
    }
}

fun resolveGridState(
    renderer: Renderer,
    context: RenderContext,
    serverElement: GalleryItemSectionData,
    scope: LazyListScope
): GridState {
    // Added before the rows, so the header sits above the grid.
    scope.item {
        val content = GalleryItemContent(renderer, context, serverElement)
        content.renderItem()
    }

    val gridItems = serverElement.items
    // The last row may be shorter, e.g. 7 items give rows of 3, 3 and 1, so gridRows.size is 3.
    val gridRows = gridItems.chunked(3)

    scope.items(
        count = gridRows.size,
        contentType = ItemLookup(::rowKey, gridRows)
    ) { rowIndex ->
        GalleryRowItem(
            row = gridRows[rowIndex],
            columnCount = 3,
            renderer = renderer,
            context = context
        ).Row()
    }

    val paginatedSource = serverElement.source.pagedData

    // A null anywhere in the paged-data chain counts as no next page, and pagination also needs
    // the context to leave it enabled.
    return if (paginatedSource?.entities?.section?.pageInfo?.hasNextPage == true && !context.paginationDisabled) {
        GridState.WITH_PAGINATED
    } else {
        GridState.NONE
    }
}

/**
 * Every row gets the same value whatever its contents.
 */
private fun rowKey(row: List<*>): Any = "GalleryRow"
