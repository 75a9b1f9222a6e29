package section

import app.graphql3.ConfigurationHolder
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.CarouselSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.GalleryItemSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.ListItemSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.SingleItemSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.ZeroItemSectionData

/**
 * Builds the sections of a discovery page from its data, in order: each section takes the kind
 * that its data holds, the page's request id and its row on the page. A section of no kind that
 * the menu shows is left out.
 */
object SectionFactory {
    fun createSections(data: ConfigurationHolder): List<ServerElementSectionData> = createSectionsFrom(data, 0)

    /** The sections of [data], numbered from row [firstRow] on. */
    fun createSectionsFrom(data: ConfigurationHolder, firstRow: Int): List<ServerElementSectionData> {
        val requestId = data.featureConfig.trackingInfo?.label
        return (data.connection?.edges ?: emptyList()).mapIndexedNotNull { index, edge ->
            val section = edge.pinotSectionEdge.node?.pinotSectionData ?: return@mapIndexedNotNull null
            val row = firstRow + index
            val trackingId = section.loggingData?.trackId
            when {
                section.pinotCarouselSection != null -> CarouselSectionData(section, requestId, row, section.id, trackingId)
                section.pinotGallerySection != null -> GalleryItemSectionData(section, requestId, row, section.id, trackingId)
                section.pinotListSection != null -> ListItemSectionData(section, requestId, row, section.id, trackingId)
                section.pinotSingleItemSection != null -> SingleItemSectionData(section, requestId, row, section.id, trackingId)
                section.pinotZeroItemsSection != null -> ZeroItemSectionData(section, requestId, row, section.id, trackingId)
                else -> null
            }
        }
    }
}
