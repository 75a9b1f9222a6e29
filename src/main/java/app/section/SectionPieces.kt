package app.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose3.Defaults
import app.compose3.ElementRouter
import app.compose3.ServerElementRenderer
import app.element.BaseElement
import app.element.GridState
import app.element.PrimarySingleton
import app.element.Renderer
import app.element.SecondarySingleton
import app.graphql3.GallerySection
import app.graphql3.PinotSectionData
import app.pinot.renderSectionByType
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.CarouselSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.GalleryItemSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.ListItemSectionData

// The pieces that the section renderers lay their lists out with.

/** An entity's own data, which its element is drawn from. */
internal fun ServerElementEntityData.a(): Fragment.Data = source

/** The list's last item while a further page of [section] may come: the section's loading placeholder. */
internal class NextPageItemLambda(private val section: ListItemSectionData) {
    @Composable
    fun LazyItemScope.content() = SectionContent2(section).renderSection()
}

/** The same last item for a gallery. */
@Composable
internal fun AchievementGroups(section: GalleryItemSectionData) =
    (Defaults.defaults.rendererLookup as ServerElementRenderer).renderElement(section, Modifier)

/** A lazy item's content type, from the item at its index. */
internal class ItemLookup<T>(private val key: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}

/** One row of a gallery: its entities side by side in [columnCount] equal columns. */
internal class GalleryRowItem(
    private val row: List<ServerElementEntityData>,
    private val columnCount: Int,
    private val renderer: Renderer,
    private val context: RenderContext,
) {
    @Composable
    fun Row() {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            row.forEach { entity ->
                Box(Modifier.weight(1f)) { (renderer as ElementRouter).renderElementContent(context, entity) }
            }
            // A short last row keeps its items the width of a full row's.
            repeat(columnCount - row.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}

/** Adds a gallery's rows; [PrimarySingleton] when a further page of it may be fetched. */
fun LazyListScope.resolveRowState(renderer: Renderer, context: RenderContext, serverElement: GalleryItemSectionData): BaseElement =
    if (resolveGridState(renderer, context, serverElement, this) == GridState.WITH_PAGINATED) PrimarySingleton else SecondarySingleton

/** Draws a carousel section by its treatment. */
@Composable
fun drawSectionContent(renderer: Renderer, context: RenderContext, serverElement: CarouselSectionData) =
    renderSectionByType(renderer, context, serverElement, SectionComposables.composable)

/** A gallery section's paged entities. */
internal val PinotSectionData.pagedData: GallerySection? get() = pinotGallerySection
