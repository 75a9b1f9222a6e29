/*
 * Decides when a server-driven list should ask for more content. findSectionToLoad searches a tree
 * of sections for one that still has entries to load, and findScrollTarget reports when scrolling
 * has come near the end of the list. renderServerList joins the two: it watches the scroll target
 * as derived state and sends a ScrollToEnd event when the end is near and the tree still has
 * something to load.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalInspectionMode
import app.element.ElementSource
import com.apollographql.apollo3.api.Fragment.Data as EntityDescriptor
import app.graphql3.ConfigurationHolder
import app.graphql3.PinotSectionData
import section.ListLimitsKt as ListLimits
import com.netflix.depp.api.StringResolver
import com.netflix.depp.api.UiEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Returns the deepest section that still has more entries to load,
 * searching nested sections first, or null if nothing is left to load.
 */
fun findSectionToLoad(e: EntityDescriptor?): EntityDescriptor? {
    return when (e) {
        is ConfigurationHolder -> {
            // Nested sections are checked before this holder's own page info, so a child with more
            // to load wins; firstNotNullOfOrNull stops at the first edge, in edge order, that
            // yields a result.
            var child = e.connection?.edges?.firstNotNullOfOrNull { edge ->
                var node = edge.pinotSectionEdge.node?.pinotSectionData
                findSectionToLoad(node)
            }

            if (child != null) {
                return child
            }

            var pageInfo = e.connection?.pageInfo

            // A missing connection or pageInfo counts as having no next page.
            return if (pageInfo?.hasNextPage == true) {
                return e
            } else {
                null
            }
        }

        is PinotSectionData -> {
            when (e.__typename) {
                "PinotListSection" -> {
                    var list = e.pinotListSection

                    var child = list?.entities?.entryDetails?.edges?.firstNotNullOfOrNull { edge ->
                        var node = edge.node?.data
                        findSectionToLoad(node)
                    }

                    if (child != null) {
                        return child
                    }

                    // Missing edges or totalCount both default to 0, so the section is returned
                    // only when fewer edges are present than totalCount reports, e.g. 10 edges of
                    // 25.
                    val numedges = list?.entities?.entryDetails?.edges?.size ?: 0
                    val totalcount = list?.entities?.entryDetails?.totalCount ?: 0

                    if (numedges < totalcount) {
                        return e
                    } else {
                        return null
                    }
                }

                "PinotCarouselSection" -> {
                    var carousel = e.pinotCarouselSection

                    when {
                        // Carousel children are not searched; the result depends only on
                        // ListLimits.isBelowLimit for its entities.
                        ListLimits.isBelowLimit(carousel?.entities) -> {
                            return e
                        }

                        else -> {
                            return null
                        }
                    }
                }

                "PinotGallerySection" -> {
                    var gallery = e.pinotGallerySection

                    var child = gallery?.entities?.section?.edges?.firstNotNullOfOrNull { edge ->
                        var node = edge.node?.data
                        findSectionToLoad(node)
                    }

                    if (child != null) {
                        return child
                    }

                    // Same rule as the list section: 0 edges of 0 total means nothing to load.
                    val numedges = gallery?.entities?.section?.edges?.size ?: 0
                    val totalcount = gallery?.entities?.section?.totalCount ?: 0

                    if (numedges < totalcount) {
                        return e
                    } else {
                        return null
                    }
                }

                else -> {
                    // Any other typename ends the search on this branch.
                    return null
                }
            }
        }

        else -> {
            return null
        }
    }
}

/**
 * Returns the total item count once the last visible item is within
 * [threshold] items of the end of the list, otherwise null.
 */
fun findScrollTarget(listState: LazyListState, threshold: Int): Int? {
    val info = listState.layoutInfo
    val total = info.totalItemsCount
    // With no visible items, lastVisible is -threshold, which cannot exceed total - threshold when
    // total is positive, so the result is null.
    val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: -threshold
    // Example with total 20 and threshold 2: a last visible index of 19 exceeds 18 and returns 20,
    // while 18 returns null.
    return if (total > 0 && lastVisible > total - threshold) total else null
}

@Composable
fun renderServerList(context: StringResolver, serverElement: ElementSource, listState: LazyListState, rowPaddingFront: Int = 2) {
    // Nothing to load while rendering in a preview
    if (LocalInspectionMode.current) {
        return
    }
    // Keyed on serverElement so a new element gets fresh state; derivedStateOf only changes when
    // findScrollTarget's result changes, not on every scroll frame.
    val targetCount = remember(serverElement) {
        derivedStateOf { findScrollTarget(listState, rowPaddingFront)  }
    }
    LaunchedEffect(targetCount) {
        // drop(1) skips the value present when collection starts, so only a later change can send
        // an event; distinctUntilChanged ignores a repeat of the same total.
        snapshotFlow { targetCount.value }
            .drop(1)
            .distinctUntilChanged()
            .collect { target ->
                val toLoad = findSectionToLoad(serverElement.source)
                if (target != null && toLoad != null) {
                    context.onEvent(UiEvent(serverElement, UiEvent.VisibilityEvent.ScrollToEnd))
                }
            }
    }
}
