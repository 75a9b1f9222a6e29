/*
 * Kotlin form of the renderer contract: createElement builds a BaseElement from server section
 * data, a router and a LazyListScope, and the composable render draws an ElementSource under a
 * Modifier.
 */
package app.element

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose3.ElementRouter
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

interface ElementRenderer {
    fun createElement(elementRouter: ElementRouter, renderContext: RenderContext, serverElementSectionData: ServerElementSectionData, lazyListScope: LazyListScope, companion: Modifier.Companion): BaseElement

    @Composable
    fun render(renderer: Renderer, renderContext: RenderContext, elementSource: ElementSource, modifier: Modifier)
}
