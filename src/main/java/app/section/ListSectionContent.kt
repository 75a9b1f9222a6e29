/*
 * Renders a zero-item section through renderSectionByType, using ListComposables.composable, which
 * draws nothing, as the slot. SectionRouter.renderSection calls it for every ZeroItemSectionData.
 */
package app.section

import androidx.compose.runtime.Composable
import app.element.Renderer
import app.pinot.renderSectionByType
import com.netflix.depp.api.StringResolver
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Renders a zero-item section with an empty composable slot. */
@Composable
fun renderListSection(
  renderer: Renderer,
  context: StringResolver,
  serverElement: ServerElementSectionData.ZeroItemSectionData,
) {
  renderSectionByType(renderer, context, serverElement, ListComposables.composable)
}
