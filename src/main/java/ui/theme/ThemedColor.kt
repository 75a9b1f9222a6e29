/*
 * Resolves a color token for a theme and stores the result fully opaque.
 */
package ui.theme

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens

internal class ThemedColor(val theme: Theme, color: Token.Color) {
    val color: Color

    init {
        val resolved = ColorTokens.resolveColor(theme, color)
        // Example: a resolved alpha of 0.5 becomes 1.
        this.color = resolved.copy(alpha = 1f)
    }
}
