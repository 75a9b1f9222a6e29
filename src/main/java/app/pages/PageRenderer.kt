/*
 * Renders a server-driven page container as a lazy vertical list. All entry points funnel into
 * resolvePageState, which routes each section of a PageData through the ElementRouter into the
 * list scope and yields PrimarySingleton if a section returns it, or if another page is available
 * and no fetch is running. When the result is PrimarySingleton, the content builders append one
 * extra item rendering the container itself through the default ServerElementRenderer. After each
 * LazyColumn, the router's renderListElement receives the same list state. The renderer must be an
 * ElementRouter and the element a PageContainer, since unchecked casts throw ClassCastException
 * otherwise.
 */
package app.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.element.BaseElement
import app.element.ElementRenderer
import app.element.ElementSource
import app.element.PrimarySingleton
import app.element.Renderer
import app.element.SecondarySingleton
import section.PageContainer
import app.compose3.Defaults
import app.compose3.ElementRouter
import app.compose3.ServerElementRenderer
import androidx.compose.foundation.layout.fillMaxWidth

class PageRenderer : ElementRenderer {

    override fun createElement(
        renderer: ElementRouter,
        rendererContext: RendererContext,
        serverElement: ServerElementSectionData,
        listScope: LazyListScope,
        modifier: Modifier.Companion,
    ): BaseElement {
        // Routes sections directly into the caller's list scope and returns the resolved state
        // without adding the extra item.
        return resolvePageState(
            renderer = renderer,
            rendererContext = rendererContext,
            serverElement = serverElement as PageContainer,
            listScope = listScope,
            modifier = modifier,
        )
    }

    @Composable
    override fun render(
        renderer: Renderer,
        rendererContext: RendererContext,
        element: ElementSource,
        modifier: Modifier,
    ) {
        // Delegates to renderSections, so this path applies no content padding.
        renderSections(
            renderer = renderer,
            rendererContext = rendererContext,
            serverElement = element as PageContainer,
            modifier = modifier,
        )
    }

    /**
     * Differs from renderSections only in passing contentPadding to the LazyColumn and building
     * through buildPageContent.
     */
    @Composable
    fun renderPage(
        renderer: Renderer,
        rendererContext: RendererContext,
        serverElement: PageContainer,
        contentPadding: PaddingValues,
        modifier: Modifier,
    ) {
        // Remembered across recompositions so scroll position survives, and shared with
        // renderListElement so both observe one list.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = listState,
            contentPadding = contentPadding,
        ) {
            // Runs inside the LazyColumn content lambda, so every section is routed again whenever
            // the list content is rebuilt.
            buildPageContent(
                renderer = renderer,
                rendererContext = rendererContext,
                serverElement = serverElement,
                listScope = this,
            )
        }
        (renderer as ElementRouter).renderListElement(
            rendererContext = rendererContext,
            serverElement = serverElement,
            listState = listState,
        )
    }

    @Composable
    fun renderSections(
        renderer: Renderer,
        rendererContext: RendererContext,
        serverElement: PageContainer,
        modifier: Modifier,
    ) {
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = listState,
        ) {
            buildSectionsContent(
                renderer = renderer,
                rendererContext = rendererContext,
                serverElement = serverElement,
                listScope = this,
            )
        }
        (renderer as ElementRouter).renderListElement(
            rendererContext = rendererContext,
            serverElement = serverElement,
            listState = listState,
        )
    }

    private fun buildPageContent(
        renderer: Renderer,
        rendererContext: RendererContext,
        serverElement: PageContainer,
        listScope: LazyListScope,
    ) {
        val pageState = resolvePageState(
            renderer = renderer,
            rendererContext = rendererContext,
            serverElement = serverElement,
            listScope = listScope,
            modifier = Modifier,
        )
        // Only PrimarySingleton appends the extra item; with SecondarySingleton the list holds
        // just what routing added.
        if (pageState == PrimarySingleton) {
            // Reads the global default lookup at composition time, and it must be a
            // ServerElementRenderer or the cast throws.
            listScope.item {
                (Defaults.defaults.rendererLookup as ServerElementRenderer)
                    .renderElement(serverElement, Modifier)
            }
        }
    }

    /**
     * Same steps as buildPageContent, kept separate for the unpadded path.
     */
    private fun buildSectionsContent(
        renderer: Renderer,
        rendererContext: RendererContext,
        serverElement: PageContainer,
        listScope: LazyListScope,
    ) {
        val pageState = resolvePageState(
            renderer = renderer,
            rendererContext = rendererContext,
            serverElement = serverElement,
            listScope = listScope,
            modifier = Modifier,
        )
        if (pageState == PrimarySingleton) {
            listScope.item {
                (Defaults.defaults.rendererLookup as ServerElementRenderer)
                    .renderElement(serverElement, Modifier)
            }
        }
    }

    /**
     * Any container that is not PageData resolves to SecondarySingleton without routing, so the
     * builders add nothing for it.
     */
    private fun resolvePageState(
        renderer: Renderer,
        rendererContext: RendererContext,
        serverElement: PageContainer,
        listScope: LazyListScope,
        modifier: Modifier,
    ): BaseElement { return when (serverElement) {
        is ServerElementPageData.PageData -> {
            // Sections are routed in order and the loop exits on the first PrimarySingleton, so
            // later sections are skipped; with three sections where the second returns it, only
            // two are routed.
            for (section in serverElement.sections) {
                val primary = PrimarySingleton
                // Routing adds the section's items to listScope as a side effect, and its return
                // value decides the page state.
                val sectionState = (renderer as ElementRouter).routeElement(
                    rendererContext = rendererContext,
                    listScope = listScope,
                    data = section,
                )
                if (sectionState == primary) {
                    return primary
                }
            }

            // A null at any step of this chain makes the comparison false, so missing paging info
            // counts as no further page.
            val hasMore = serverElement.data.sections?.pageInfo?.hasNextPage == true
            val isFetchingMore = rendererContext.isFetchingMore

            // Another page exists and is not already being fetched.
            if (hasMore && !isFetchingMore) {
                PrimarySingleton
            } else {
                SecondarySingleton
            }
        }
        // A page of another kind has no sections to route.
        else -> SecondarySingleton
    } }
}
