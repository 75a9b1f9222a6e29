/*
 * Binds a router and a section's rendering inputs into one lazy item. This lets
 * SectionRouter.createElement defer carousel, zero-item and single-item sections until the list
 * composes them.
 */
package app.section

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.element.Renderer
import com.netflix.depp.api.StringResolver
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** List item that renders a section through [SectionRouter.renderSection]. */
internal class RouterItemLambda(
  private val router: SectionRouter,
  private val renderer: Renderer,
  private val context: StringResolver,
  private val serverElement: ServerElementSectionData,
) {
  @Composable
  fun LazyItemScope.content() {
    // Calls back into the router with the empty Modifier companion, so the section gets no extra
    // layout modifiers.
    router.renderSection(renderer, context, serverElement, Modifier)
  }
}
