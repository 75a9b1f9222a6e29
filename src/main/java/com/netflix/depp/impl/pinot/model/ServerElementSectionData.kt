/*
 * Models each server-sent section as one of five data classes that all expose their
 * PinotSectionData as source along with row, edge and tracking identifiers. The three paged kinds
 * (carousel, gallery, list) read edges from different paths of that data. Each turns every edge
 * node into an entity through createEntity, passing itself as the metadata, and appends the
 * results after previousItems. Single and zero item sections only expose the raw data.
 */
package com.netflix.depp.impl.pinot.model

import app.element.ElementSource
import app.graphql3.PinotSectionData
import com.apollographql.apollo3.api.Fragment.Data as EntityDescriptor
import section.PagedSection
import section.SectionMetadata

/**
 * A section represents a visual UI container and the layout taken by its items. It may be represented by a carousel,
 * a single item, or a list of items, etc.
 */
sealed interface ServerElementSectionData : ElementSource, SectionMetadata {

    /**
     * Each subclass narrows this to PinotSectionData and returns its constructor data.
     */
    override val source: EntityDescriptor
    override val sectionEdgeId: String
    override val row: Int
    override val requestId: String?
    override val trackingId: Int?

    /**
     * A carousel section holds a collection of entities in a particular order
     */
    data class CarouselSectionData(
        private val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : PagedSection, ServerElementSectionData {

        // Computed once at construction and not a constructor parameter, so it is left out of
        // equals and hashCode, while copy rebuilds it. If the section, its entities, its content
        // or its edges are null, only previousItems remain. Rank is offset by previousItems.size:
        // with 20 earlier items, edge index 3 gets rank 23. Edges whose node or data is null, or
        // whose typename is unmatched, are dropped but still use up an index, so ranks can skip
        // numbers.
        val items: List<ServerElementEntityData> =
            previousItems + (data.pinotCarouselSection?.entities?.content?.edges ?: emptyList())
                .mapIndexedNotNull { index, edge ->
                    edge.node?.data?.let {
                        // The entity receives this section as its SectionMetadata together with
                        // its overall rank.
                        it.createEntity(this, previousItems.size + index)
                    }
                }

        override val source: PinotSectionData
            get() = data
    }

    /**
     * A gallery section is a list of entity treatments
     */
    data class GalleryItemSectionData(
        private val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : PagedSection, ServerElementSectionData {

        /**
         * Built the same way as the carousel items, but the edges come from
         * pinotGallerySection.entities.section.
         */
        val items: List<ServerElementEntityData> =
            previousItems + (data.pinotGallerySection?.entities?.section?.edges ?: emptyList())
                .mapIndexedNotNull { index, edge ->
                    edge.node?.data?.let {
                        it.createEntity(this, previousItems.size + index)
                    }
                }

        override val source: PinotSectionData
            get() = data

    }

    /**
     * A list section is a list of items
     */
    data class ListItemSectionData(
        private val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : ServerElementSectionData, PagedSection {

        /**
         * Built the same way as the carousel items, but the edges come from
         * pinotListSection.entities.entryDetails.
         */
        val items: List<ServerElementEntityData> =
            previousItems + (data.pinotListSection?.entities?.entryDetails?.edges ?: emptyList())
                .mapIndexedNotNull { index, edge ->
                    edge.node?.data?.let {
                        it.createEntity(this, previousItems.size + index)
                    }
                }
        override val source: PinotSectionData
            get() = data
    }

    /**
     * Holds no item list and is not paged. Unlike the other kinds, its data is public.
     */
    data class SingleItemSectionData(
        val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData {

        override val source: PinotSectionData
            get() = data

    }

    /**
     * Carries no entities and no cursor, only the raw section data and its identifiers.
     */
    data class ZeroItemSectionData(
        private val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData {

        override val source: PinotSectionData
            get() = data

    }
}
