/*
 * Draws a horizontally scrollable row that repeats the same element six times as a shimmer
 * placeholder carousel.
 */
package app.compose3

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.impl.pinot.model.ServerElementEntityData

import androidx.compose.foundation.layout.ColumnScope as CarouselShimmerScope
import app.compose3.PaddedSpacer.addSpacer

class ShimmerCarouselContent(
    private val renderer: ServerElementRenderer,
    private val data: ServerElementEntityData,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(carouselShimmer: CarouselShimmerScope) {
        // rememberScrollState keeps the scroll offset across recompositions, so the row does not
        // jump back to the start when it redraws.
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            // The row opens with a 12 spacer, then the six renders are separated by 8 spacers, so
            // five gaps follow the first copy.
            val padding = 12f
            addSpacer(padding, Modifier)
            renderer.renderElement(data, modifier)
            val spacing = 8f
            addSpacer(spacing, Modifier)
            renderer.renderElement(data, modifier)
            addSpacer(spacing, Modifier)
            renderer.renderElement(data, modifier)
            addSpacer(spacing, Modifier)
            renderer.renderElement(data, modifier)
            addSpacer(spacing, Modifier)
            renderer.renderElement(data, modifier)
            addSpacer(spacing, Modifier)
            renderer.renderElement(data, modifier)
        }
    }
}
