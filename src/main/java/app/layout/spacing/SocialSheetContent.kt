/*
 * Lays out the sheet body for one player: a bordered poster image every time, then either the
 * centred footer row or the detail card, depending on the width available.
 */
package app.layout.spacing

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model2.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.max_threshold_for_alternate_bottom_sheet_layout

// Narrow layouts get the footer row aligned inside the box, wider ones the detail card.
@Composable
internal fun BoxWithConstraintsScope.SocialSheetContent(
    socialPlayer: SocialPlayer
) {

    TileComposables.drawPosterImage(
        this,
        socialPlayer,
        Modifier.border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
    )
    // Only widths strictly below the threshold take the footer branch; a width equal to the
    // threshold gets the detail card.
    if (maxWidth < max_threshold_for_alternate_bottom_sheet_layout) {
        TileComposables.drawFooterRow(socialPlayer, Modifier.align(Alignment.Center))
    } else {
        TileComposables.drawDetailCard(socialPlayer)
    }
}
