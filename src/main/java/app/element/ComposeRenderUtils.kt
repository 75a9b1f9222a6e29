package app.element

import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListScope
import com.netflix.depp.api.StringResolver

object ComposeRenderUtils {
    // Adds the element as a list item keyed by itself and rendered by the given element renderer
    fun <E : ElementSource> render(
        elementRenderer: ElementRenderer,
        renderer: Renderer,
        rendererContext: StringResolver,
        serverElement: E,
        listScope: LazyListScope,
        modifier: Modifier
    ): BaseElement = SecondarySingleton.also {
        // The element itself is the item key, so it must be stable and unique within the list. Its
        // class simple name is the content type.
        listScope.item(serverElement, serverElement::class.simpleName) {
            elementRenderer.render(renderer, rendererContext, serverElement, modifier)
        }
    }
}
