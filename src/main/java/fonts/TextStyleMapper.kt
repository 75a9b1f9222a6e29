package fonts

import c2.h0_2
import c2.r_2
import c2.x_2
import h2.b0_2
import h2.l_2
import p2.s_2
import app.tokens.TextColorStyle

object TextStyleMapper {
    fun TextColorStyle.toTextStyle(): h0_2 {
        // Size and line height both go through s_2.e, so they share one unit.
        val fontSize = s_2.e(c())
        val fontWeight = b0_2(d())
        return when (b()) {
            TextColorStyle.ColorKind.SOLID -> h0_2(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = with(DefaultFonts) { l_2.b.createFontFamily() },
                platformStyle = x_2(false),
            ).J(r_2(lineHeight = s_2.e(e())))
        }
    }
}
