/*
 * Draws one entry of an untyped list inside a Box with the given modifier and top-start alignment.
 * It casts the entry to ServerElementEntityData and the renderer to ElementRouter before
 * rendering.
 */
package app.section

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose3.ElementRouter
import app.element.Renderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

class GridItemContent(
    private val items: List<*>,
    private val modifier: Modifier,
    private val renderer: Renderer,
    private val context: RenderContext
) {
    @Composable
    fun renderGridItem(index: Int) {
        // An index outside the list or an entry of another type throws here.
        val item = items[index] as ServerElementEntityData
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            (renderer as ElementRouter).renderElementContent(context, item)
        }
    }
}
