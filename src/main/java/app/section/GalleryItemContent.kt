/*
 * Renders one gallery item section by handing the stored renderer, context and section data to
 * renderSectionByType, together with SectionComposables.composable.
 */
package app.section

import androidx.compose.runtime.Composable
import app.element.Renderer
import app.pinot.renderSectionByType
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.GalleryItemSectionData

/**
 * Content for a single gallery section item.
 */
class GalleryItemContent(
    private val renderer: Renderer,
    private val context: RenderContext,
    private val serverElement: GalleryItemSectionData
) {
    @Composable
    fun renderItem() {
        renderSectionByType(renderer, context, serverElement, SectionComposables.composable)
    }
}
