package ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens

internal class ThemedColor(val theme: Theme, color: Token.Color) {
    val color: Color
    val luminance: Float

    init {
        val resolved = ColorTokens.resolveColor(theme, color)
        // The stored color is always fully opaque, whatever alpha the token resolves to.
        this.color = resolved.copy(alpha = 1f)
        // Read from the resolved color, not from the opaque copy.
        luminance = resolved.luminance()
    }
}
