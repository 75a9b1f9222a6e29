/*
 * Draws an optional title in the TitleLarge text style and draws nothing when the title is null.
 */
package app.friends

import androidx.compose.runtime.Composable
import app.tokens.TextColorStyle
import hawkins.text.renderColoredText as renderColoredInternal

class TitleTextContent(private val title: String?) {
    @Composable
    fun composeTitle() {
        // The null check also smart-casts title to String for the renderer.
        if (title != null) {
            renderColoredInternal(
                text = title,
                style = TextColorStyle.TitleLarge,
            )
        }
    }
}
