package section

import app.element.ElementSource
import app.graphql3.ConfigurationHolder
import com.apollographql.apollo3.api.Fragment

/** A discovery page, with the page data that it was built from. */
interface PageContainer : ElementSource {
    val data: ConfigurationHolder

    /** The page is drawn from its data. */
    override val source: Fragment.Data get() = data
}
