/*
 * Shows a centred, padded message saying that no players are blocked. It is an extension on
 * BoxWithConstraintsScope, so it can only be called inside such a box, which supplies the align
 * modifier used to centre it.
 */
package app.social

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tokens.TextColorStyle
import hawkins.text.renderColoredText as StyledText

internal object BlockedPlayersEmptyState {
    @Composable
    fun BoxWithConstraintsScope.renderEmptyMessage() = StyledText(
        text = "You haven’t blocked any players",
        modifier = Modifier
            .align(Alignment.Center)
            .padding(12.dp),
        style = TextColorStyle.Message
    )
}
