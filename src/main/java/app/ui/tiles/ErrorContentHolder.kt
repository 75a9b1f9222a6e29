/*
 * Supplies a default error slot for tiles that ignores the Throwable and shows the dark
 * placeholder colour instead.
 */
package app.ui.tiles

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R
import androidx.compose.foundation.layout.BoxScope as ContentSlot

val defaultErrorContent: @Composable ContentSlot.(Throwable) -> Unit = {
    Image(
        painter = ColorPainter(colorResource(R.color.lolomo_row_dark_placeholder)),
        contentDescription = null,
        modifier = Modifier.matchParentSize()
    )
}
