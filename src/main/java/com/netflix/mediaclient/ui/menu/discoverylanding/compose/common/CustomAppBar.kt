@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.TopAppBarDefaults as MaterialTopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior as MaterialScrollBehavior

/**
 * The menu's large top app bar, on Material3's scroll state and colours: a pinned row (navigation
 * icon, collapsed title, actions) over an expanded area whose height is given by the caller and
 * shrinks to nothing as the content scrolls.
 */
typealias TopAppBarState = androidx.compose.material3.TopAppBarState

@Composable
fun rememberTopAppBarState(): TopAppBarState = androidx.compose.material3.rememberTopAppBarState()

/** Material3's scroll behaviour, and whether the bar's elements lie over the content. */
interface TopAppBarScrollBehavior : MaterialScrollBehavior {
    val overlapToolbarElements: Boolean
}

private class MenuScrollBehavior(base: MaterialScrollBehavior) : TopAppBarScrollBehavior, MaterialScrollBehavior by base {
    override val overlapToolbarElements: Boolean = false
}

/** Material3's small top app bar sizes that the menu's bars are built on. */
object TopAppBarSmallTokens {
    val ContainerHeight = 64.dp
    val OnScrollContainerElevation = ElevationTokens.level2
}

/** The surface colour takes the tint of [elevation]; any other colour stays as it is. */
fun ColorScheme.applyTonalElevation(backgroundColor: Color, elevation: Dp): Color =
    if (backgroundColor == surface) surfaceColorAtElevation(elevation) else backgroundColor

object TopAppBarDefaults {
    @Composable
    fun largeTopAppBarColors(
        containerColor: Color = Color.Unspecified,
        scrolledContainerColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified,
    ): TopAppBarColors = MaterialTopAppBarDefaults.largeTopAppBarColors().copy(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor,
        actionIconContentColor = actionIconContentColor,
    )

    /**
     * Collapses the bar as the content scrolls up and expands it again only at the top of the
     * content; [enabled] false keeps the bar as it is. The screens also tell whether they had data
     * when first shown; the bar starts expanded either way.
     */
    @Composable
    fun exitUntilCollapsedScrollBehavior(
        state: TopAppBarState = rememberTopAppBarState(),
        enabled: Boolean = true,
        initiallyCollapsed: Boolean = false,
        firstLoad: Boolean = false,
        noData: Boolean = false,
    ): TopAppBarScrollBehavior =
        MenuScrollBehavior(MaterialTopAppBarDefaults.exitUntilCollapsedScrollBehavior(state, canScroll = { enabled }))
}

/**
 * [title] fills the expanded area under the pinned row and [collapsedTitle] the middle of that
 * row. The expanded area is [maxHeight] tall, less the pinned row, and gives way as
 * [scrollBehavior] collapses the bar; the container colour moves to the scrolled one with it.
 */
@Composable
fun CustomLargeTopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit,
    collapsedTitle: @Composable () -> Unit,
    colors: TopAppBarColors,
    scrollBehavior: TopAppBarScrollBehavior?,
    maxHeight: Dp,
) {
    val density = LocalDensity.current
    val expandedRange = with(density) { (maxHeight - TopAppBarSmallTokens.ContainerHeight).coerceAtLeast(0.dp).toPx() }
    val state = scrollBehavior?.state
    SideEffect {
        if (state != null && state.heightOffsetLimit != -expandedRange) state.heightOffsetLimit = -expandedRange
    }
    val fraction = state?.collapsedFraction ?: 0f
    val heightOffset = state?.heightOffset ?: 0f
    Surface(modifier = modifier, color = lerp(colors.containerColor, colors.scrolledContainerColor, fraction)) {
        Column {
            Row(Modifier.fillMaxWidth().height(TopAppBarSmallTokens.ContainerHeight), verticalAlignment = Alignment.CenterVertically) {
                CompositionLocalProvider(LocalContentColor provides colors.navigationIconContentColor, content = navigationIcon)
                Box(Modifier.weight(1f)) { collapsedTitle() }
                CompositionLocalProvider(LocalContentColor provides colors.actionIconContentColor) { actions() }
            }
            Box(Modifier.fillMaxWidth().height(with(density) { (expandedRange + heightOffset).coerceAtLeast(0f).toDp() }).clipToBounds()) {
                title()
            }
        }
    }
}
