package section

import app.graphql3.ConfigurationHolder

/** A discovery page, with the page data that it was built from. */
interface PageContainer {
    val data: ConfigurationHolder
}
