package com.netflix.depp.impl.pinot.model

import app.graphql3.ConfigurationHolder
import section.PageContainer
import section.SectionFactory

/**
 * Represents data for a set of sections for a specific Pinot page.
 */
class ServerElementPageData {
    data class PageData(
        override val data: ConfigurationHolder,
        val sections: List<ServerElementSectionData>,
    ) : PageContainer {
        /**
         * Builds sections from this page alone; the next constructor instead passes the count of
         * earlier sections, 0 when previous is null.
         */
        constructor(data: ConfigurationHolder) : this(data, SectionFactory.createSections(data))

        // Keeps the sections of the previous page and appends the new ones after them.
        constructor(data: ConfigurationHolder, previous: PageData?) : this(
            data,
            (previous?.sections ?: emptyList()) +
                SectionFactory.createSectionsFrom(data, previous?.sections?.size ?: 0),
        )

        /**
         * Empty when the feature config has no tracking record or label.
         */
        val title = data.featureConfig.trackingInfo?.label ?: ""
    }
}
