/*
 * Converts a TextColorStyle into a Compose TextStyle with the default family, font padding off,
 * and the style's line height merged in as a paragraph style.
 */
package fonts

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.tokens.TextColorStyle

object TextStyleMapper {
    fun toTextStyle(style: TextColorStyle): TextStyle {
        // Size and line height both go through sp, so they share one unit.
        val fontSize = style.fontSize.sp
        // FontWeight accepts only 1 to 1000, so 700 maps to Bold and 0 throws.
        val fontWeight = FontWeight(style.fontWeight)
        return when (style.kind) {
            TextColorStyle.ColorKind.SOLID -> TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = with(DefaultFonts) { FontFamily.createFontFamily() },
                platformStyle = PlatformTextStyle(false),
            ).merge(ParagraphStyle(lineHeight = style.lineHeight.sp))
        }
    }
}
