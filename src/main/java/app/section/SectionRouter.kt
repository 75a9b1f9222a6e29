/*
 * Maps each server section type to a renderer in two phases. createElement runs while a lazy list
 * is being built: gallery and list sections add their own items and return the state their builder
 * computes, while the other three types get one deferred item. renderSection is reached through
 * render or through that deferred item, and picks the composable for the section type.
 */
package app.section

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose3.ElementRouter
import app.element.BaseElement
import app.element.ElementRenderer
import app.element.ElementSource
import app.element.Renderer
import app.element.SecondarySingleton
import com.netflix.depp.api.StringResolver
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Routes server sections to their list-scope or composable renderers. */
class SectionRouter : ElementRenderer {

  /**
   * Only the gallery and list branches can return anything other than SecondarySingleton. For
   * example, buildSectionState returns PrimarySingleton when a next page exists and pagination is
   * enabled.
   */
  override fun createElement(
    renderer: ElementRouter,
    rendererContext: StringResolver,
    serverElement: ServerElementSectionData,
    listScope: LazyListScope,
    modifier: Modifier.Companion,
  ): BaseElement = when (serverElement) {
    is ServerElementSectionData.GalleryItemSectionData -> {
      listScope.resolveRowState(renderer, rendererContext, serverElement)
    }
    is ServerElementSectionData.ListItemSectionData -> {
      listScope.buildSectionState(renderer, rendererContext, serverElement)
    }
    is ServerElementSectionData.CarouselSectionData,
    is ServerElementSectionData.ZeroItemSectionData,
    is ServerElementSectionData.SingleItemSectionData,
    -> {
      // The fixed content type lets the lazy list reuse compositions across all routed sections of
      // these three kinds.
      listScope.item(contentType = "PinotEntityCollectionSectionRouter") {
        with(RouterItemLambda(this@SectionRouter, renderer, rendererContext, serverElement)) { content() }
      }
      SecondarySingleton
    }
  }

  @Composable
  override fun render(
    renderer: Renderer,
    context: StringResolver,
    element: ElementSource,
    modifier: Modifier,
  ) {
    // The cast throws ClassCastException when the element is not a ServerElementSectionData.
    renderSection(renderer, context, element as ServerElementSectionData, modifier)
  }

  /** Dispatches rendering to the section implementation for the section's type. */
  @Composable
  fun renderSection(
    renderer: Renderer,
    rendererContext: StringResolver,
    serverElement: ServerElementSectionData,
    modifier: Modifier,
  ) {
    when (serverElement) {
      is ServerElementSectionData.ListItemSectionData -> {
        // List, carousel and gallery sections with no items render nothing at all.
        if (serverElement.items.isNotEmpty()) {
          // Passing no modifier makes this resolve to the top-level three-argument renderSection,
          // not to this method.
          renderSection(renderer, rendererContext, serverElement)
        }
      }
      is ServerElementSectionData.CarouselSectionData -> {
        if (serverElement.items.isNotEmpty()) {
          drawSectionContent(renderer, rendererContext, serverElement)
        }
      }
      is ServerElementSectionData.GalleryItemSectionData -> {
        if (serverElement.items.isNotEmpty()) {
          renderGalleryRow(renderer, rendererContext, serverElement)
        }
      }
      is ServerElementSectionData.SingleItemSectionData -> {
        renderSingleItemSection(renderer, rendererContext, serverElement)
      }
      is ServerElementSectionData.ZeroItemSectionData -> {
        renderListSection(renderer, rendererContext, serverElement)
      }
    }
  }
}
