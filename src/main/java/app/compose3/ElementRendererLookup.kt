/*
 * Picks a renderer for an element from the runtime type of its source object. Section data, a UI
 * entity and a configuration holder each map to one value held in LazyFactories. Any other source
 * gets null, so the caller falls back.
 */
package app.compose3

import app.element.ElementFactory
import app.element.ElementRenderer
import app.element.ElementSource

import app.graphql3.ConfigurationHolder
import app.graphql3.PinotSectionData
import app.graphql3.PinotUIEntity

import com.apollographql.apollo3.api.Fragment.Data as EntityDescriptor

class ElementRendererLookup : ElementFactory {
    override fun <T : EntityDescriptor, U : ElementSource> createElement(
        element: ElementSource
    ): ElementRenderer? {
        val source = element.source

        when (source) {
            is PinotSectionData -> return LazyFactories.sectionRouterLazy.value as ElementRenderer
            is PinotUIEntity -> return LazyFactories.serverElementRendererLazy.value as ElementRenderer
            is ConfigurationHolder -> return LazyFactories.pageRendererLazy.value as ElementRenderer
                else -> {
                    return null
                }
            }
    }
}
