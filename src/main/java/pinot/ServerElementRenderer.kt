/*
 * Routes server-driven entity elements to the composable that draws them. createElement passes the
 * section data, with this renderer, to ComposeRenderUtils. render narrows a generic element
 * source, and renderServerElement picks a treatment by the element's subtype.
 */
package pinot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose3.ElementRouter
import app.element.BaseElement
import app.element.ComposeRenderUtils
import app.element.ElementRenderer
import app.element.ElementSource
import app.element.Renderer
import com.netflix.depp.api.StringResolver
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import androidx.compose.foundation.lazy.LazyListScope

class ServerElementRenderer : ElementRenderer {
    /**
     * The cast to ServerElementEntityData throws ClassCastException when the section data is any
     * other ServerElementSectionData type, so only entity section data may reach this method.
     */
    override fun createElement(
        router: ElementRouter,
        context: StringResolver,
        data: ServerElementSectionData,
        lazyListScope: LazyListScope,
        modifier: Modifier.Companion,
    ): BaseElement = ComposeRenderUtils.render(this, router, context, data as ServerElementEntityData, lazyListScope, modifier)

    @Composable
    override fun render(
        renderer: Renderer,
        rendererContext: StringResolver,
        elementSource: ElementSource,
        modifier: Modifier,
    ) {
        // This uses the same narrowing as createElement: an element source that is not a
        // ServerElementEntityData fails here with ClassCastException.
        renderServerElement(renderer, rendererContext, elementSource as ServerElementEntityData, modifier)
    }

    @Composable
    fun renderServerElement(
        renderer: Renderer,
        rendererContext: StringResolver,
        serverElement: ServerElementEntityData,
        modifier: Modifier,
    ) {
        // Each branch passes the resolver, the smart-cast element and the caller's modifier
        // unchanged. Any of the three treatments may still compose nothing when the data it
        // requires is absent.
        when (serverElement) {
            is ServerElementEntityData.AppIconEntityData -> {
                AppIconTreatment(
                    rendererContext,
                    serverElement,
                    modifier,
                )
            }

            is ServerElementEntityData.BoxArtEntityData -> {
                BoxShotTreatment(
                    rendererContext,
                    serverElement,
                    modifier,
                )
            }

            is ServerElementEntityData.StandardBoxArtEntityData -> {
                StandardBoxShotTreatment(
                    rendererContext,
                    serverElement,
                    modifier,
                )
            }
        }
    }
}
