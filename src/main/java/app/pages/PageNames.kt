package app.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.compose3.ElementRouter
import app.graphql3.ConfigurationHolder
import app.graphql3.Sections
import com.netflix.depp.api.RendererContext
import section.PageContainer

// The names that the page renderer reads the router, the context and the page's data by.

/** The page's list of sections, with its paging. */
internal val ConfigurationHolder.sections: Sections? get() = connection

/** True while no further page may be asked for: the context's pagination is off. */
internal val RendererContext.isFetchingMore: Boolean get() = paginationDisabled

@Composable
internal fun ElementRouter.renderListElement(rendererContext: RendererContext, serverElement: PageContainer, listState: LazyListState) =
    renderListElement(rendererContext, serverElement, listState)
