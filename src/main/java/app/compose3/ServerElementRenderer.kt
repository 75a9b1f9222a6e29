/*
 * Turns an ElementSource tree into placeholder composables by recursing on renderElement: a page
 * reduces to its last section, a carousel to a shimmer title frame wrapping its last item, the
 * other section kinds to one generic shimmer block, and entity kinds to square or app-icon
 * placeholders. The caller's modifier is passed down each recursion and reaches only the leaf
 * placeholder.
 */
package app.compose3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.ui.tiles.AppIconPlaceholder
import app.ui.tiles.ShimmerPlaceholder as SquarePlaceholderImage
import app.element.ElementSource
import section.PageContainer

class ServerElementRenderer : EntityRenderer {
    // Pages render their last section, carousels their last item inside a shimmer frame.
    @Composable
    fun renderElement(element: ElementSource?, modifier: Modifier) {
        // A null element or an unmatched type falls to else and draws nothing.
        when (element) {
            is PageContainer -> when (element) {
                is ServerElementPageData.PageData -> renderElement(element.sections.lastOrNull(), modifier)
            }
            is ServerElementSectionData -> when (element) {
                is ServerElementSectionData.SingleItemSectionData,
                is ServerElementSectionData.ListItemSectionData,
                is ServerElementSectionData.GalleryItemSectionData,
                is ServerElementSectionData.ZeroItemSectionData -> renderPlaceholderElement()
                is ServerElementSectionData.CarouselSectionData -> {
                    // A carousel with no items draws nothing, not even the shimmer title frame.
                    val item = element.items.lastOrNull()
                    if (item != null) {
                        // The frame gets a fresh Modifier padded 12dp at the start, while the
                        // caller's modifier goes to the nested item.
                        renderShimmerWithContent(
                            modifier = Modifier.padding(start = 12.dp),
                            content = {
                                this@ServerElementRenderer.renderElement(item, modifier)
                            }
                        )
                    }
                }
            }
            is ServerElementEntityData -> when (element) {
                is ServerElementEntityData.StandardBoxArtEntityData,
                is ServerElementEntityData.BoxArtEntityData -> SquarePlaceholderImage(modifier)
                is ServerElementEntityData.AppIconEntityData -> AppIconPlaceholder(modifier)
            }
            else -> Unit
        }
    }
}
