/*
 * Routes server-driven elements to renderers found through ElementRendererLookup, passing itself
 * in so those renderers can route nested elements back through it. renderElement draws one element
 * inside composition. routeElement adds elements to a lazy list and returns the BaseElement that
 * stands for them.
 */
package app.compose3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.element.BaseElement
import app.element.ElementFactory
import app.element.ElementSource
import app.element.Renderer
import app.element.SecondarySingleton

import app.ui.list.renderServerList

import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

import com.apollographql.apollo3.api.Fragment.Data as EntityDescriptor

import fallback.renderFallback

class ElementRouter(
    elementRendererLookup: ElementRendererLookup
) : Renderer {
    val elementFactory: ElementFactory = elementRendererLookup

    @Composable
    fun renderElement(
        rendererContext: RendererContext,
        element: ElementSource?,
        modifier: Modifier
    ) {
        // A null element draws nothing. When the lookup finds no renderer, renderFallback draws
        // the raw source object instead.
        element?.let { source ->
            val elem = elementFactory.createElement<EntityDescriptor, ElementSource>(source)
            elem?.let {
                elem.render(this, rendererContext, source, modifier)
            } ?: renderFallback(rendererContext, source.source)
        }
    }

    fun routeElement(
        rendererContext: RendererContext,
        listScope: LazyListScope,
        data: ServerElementSectionData?
    ): BaseElement {
        // Without data, nothing is added to the list and SecondarySingleton is returned.
        if (data == null) {
            return SecondarySingleton
        }
        val elem = elementFactory.createElement<EntityDescriptor, ElementSource>(data)
        // If no renderer is found, or its createElement yields null, the data becomes one list
        // item drawn through renderElementContent, and SecondarySingleton is returned.
        return elem?.createElement(this, rendererContext, data, listScope, Modifier)
            ?: listScope.item(contentType = "PinotFragmentRouter") {
                renderElementContent(rendererContext, data)
            }.let {
                return SecondarySingleton
            }
    }

    @Composable
    fun renderListElement(context: RendererContext, listElement: ElementSource, listState: LazyListState) {
        return renderServerList(context, listElement, listState)
    }

    @Composable
    fun renderElementContent(rendererContext: RendererContext, element: ElementSource?) {
        renderElement(rendererContext, element, Modifier)
    }
}
