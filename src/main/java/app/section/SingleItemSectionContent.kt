package app.section

import androidx.compose.runtime.Composable
import app.element.Renderer
import app.pinot.renderSectionByType
import com.netflix.depp.api.StringResolver
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Renders a single-item section with an empty composable slot. */
@Composable
fun renderSingleItemSection(
  renderer: Renderer,
  context: StringResolver,
  serverElement: ServerElementSectionData.SingleItemSectionData,
) {
  // Renders a single-item section through renderSectionByType, using
  // SingleItemComposables.composable, which draws nothing, as the slot.
  // SectionRouter.renderSection calls this for every SingleItemSectionData without checking its
  // item count.
  renderSectionByType(renderer, context, serverElement, SingleItemComposables.composable)
}
