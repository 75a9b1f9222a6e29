package app.section

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.element.BaseElement
import app.element.PrimarySingleton
import app.element.Renderer
import app.element.SecondarySingleton
import app.graphql3.PinotUIEntity
import app.ui.list.renderServerList
import com.netflix.depp.api.StringResolver
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Content type of a lazy item: the typename of its entity, if any. */
private fun getEntityKey(p: ServerElementEntityData): Any? = (p.a() as PinotUIEntity?)?.typename

/** Content of the section's lazy column; adds a trailing item when [buildSectionState] returns [PrimarySingleton]. */
private fun LazyListScope.lazyListContent(
  renderer: Renderer,
  context: StringResolver,
  serverElement: ServerElementSectionData.ListItemSectionData,
  p: LazyListScope,
) {
  // Rows are added to p, not to this receiver. renderSection passes the same scope for both.
  val state = p.buildSectionState(renderer, context, serverElement)
  // Only a section with a further page gets the trailing NextPageItemLambda item, placed after the
  // spacer.
  if (state == PrimarySingleton) {
    item {
      with(NextPageItemLambda(serverElement)) { content() }
    }
  }
}

/** Renders a list section as a full-size lazy column followed by its list handling. */
@Composable
fun renderSection(
  renderer: Renderer,
  context: StringResolver,
  serverElement: ServerElementSectionData.ListItemSectionData,
) {
  // Remembered so scroll position survives recomposition. The same state is passed to
  // renderServerList below.
  val list = rememberLazyListState()
  LazyColumn(
    modifier = Modifier.fillMaxSize(),
    state = list,
  ) {
    lazyListContent(renderer, context, serverElement, this)
  }
  renderServerList(context, serverElement, list)
}

/**
 * Adds the section's rows to the list scope and returns [PrimarySingleton] when the section has a
 * next page and the context flag is unset, else [SecondarySingleton].
 */
fun LazyListScope.buildSectionState(
  renderer: Renderer,
  context: StringResolver,
  serverElement: ServerElementSectionData.ListItemSectionData,
): BaseElement {
  item {
    with(ElementContentLambda(renderer, context, serverElement)) { renderContent() }
  }
  val collect = Modifier.padding(bottom = 6.dp)
  val items = serverElement.items
  // One lazy item per entry. An empty list adds no rows, but the header and spacer items are still
  // added.
  items(items.size, contentType = MappedItemLambda(key = ::getEntityKey, items), itemContent = GridItemContent(
    items, collect, renderer, context
  ))
  item(content = PlaceholderComposables.emptyItemComposable)
  val pinotEntitySection = serverElement.source.pinotListSection
  val entities = pinotEntitySection?.entities
  // True only when the list section, its entities and a pageInfo with hasNextPage all exist and
  // context.paginationDisabled is false. Any null yields SecondarySingleton.
  val invoke =
    entities != null && entities.entryDetails?.pageInfo?.hasNextPage == true && !context.paginationDisabled
  return if (invoke) {
    PrimarySingleton
  } else {
    SecondarySingleton
  }
}
