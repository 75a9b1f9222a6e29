/*
 * Shows a full-width line of subtle, body-medium text explaining what blocking a player does, then
 * adds a 12-unit spacer so that following content does not touch it.
 */
package app.social

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose3.PaddedSpacer
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.tokens.Token
import hawkins.text.renderColoredText

object BlockingNoticeComposable {
    @Composable
    fun RenderBlockingNotice() {
        // Only vertical padding is applied, so the text still lines up horizontally with the
        // caller's content.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)

        renderColoredText(
            text = "Blocking a player will prevent them from sending you friend requests.",
            modifier = modifier,
            color = Token.Color.ForegroundSubtle,
            style = TextColorStyle.BodyMedium
        )

        PaddedSpacer.addSpacer(12f, Modifier)
    }
}
