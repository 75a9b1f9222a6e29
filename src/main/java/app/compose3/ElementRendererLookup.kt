package app.compose3

import app.element.ElementFactory
import app.element.ElementRenderer
import app.element.ElementSource

import app.graphql3.ConfigurationHolder
import app.graphql3.PinotSectionData
import app.graphql3.PinotUIEntity

import entity.EntityDescriptor

class ElementRendererLookup : ElementFactory {
    override fun <T : EntityDescriptor, U : ElementSource> createElement(
        element: ElementSource
    ): ElementRenderer? {
        // The choice uses the runtime type of the wrapped source, and the first matching branch
        // wins.
        val source = element.source

        when (source) {
            is PinotSectionData -> return LazyFactories.sectionDataRenderer
            is PinotUIEntity -> return LazyFactories.uiEntityRenderer
            is ConfigurationHolder -> return LazyFactories.configurationRenderer
                else -> {
                    // An unknown source type gives null, so callers draw their fallback instead.
                    return null
                }
            }
    }
}
