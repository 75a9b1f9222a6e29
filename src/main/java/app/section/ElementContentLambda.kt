/*
 * Wraps a list section so its header can be added as a lazy item. buildSectionState adds it as the
 * first item, before the section's rows, and it renders through renderSectionByType with a slot
 * that draws nothing.
 */
package app.section

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.element.Renderer
import app.pinot.renderSectionByType
import com.netflix.depp.api.StringResolver
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.ListItemSectionData

/** List item that renders [serverElement] with an empty composable slot. */
internal class ElementContentLambda(
  private val renderer: Renderer,
  private val context: StringResolver,
  private val serverElement: ListItemSectionData,
) {
  @Composable
  fun LazyItemScope.renderContent() {
    renderSectionByType(
      renderer, context, serverElement, PlaceholderComposables.emptyComposable,
    )
  }
}
