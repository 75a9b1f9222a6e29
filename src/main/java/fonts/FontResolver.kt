/*
 * Chooses a font family from the first configured locale and applies it to text. applyFontFallback
 * calls resolveLocale and then fontFamilyFor. If that yields the default family, the text is
 * returned unstyled. Otherwise each STYLE_REGEX match gets its own span with either the default or
 * the locale family.
 */
package fonts

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity
import java.util.Locale

object FontResolver {
    val STYLE_REGEX = Regex(UnityPlayerActivity.adjustValue("462B5D4C573C4C4C0E462B335143583A4E5B"))

    fun applyFontFallback(context: Context, text: String): AnnotatedString {
        val defaultFont = fontFamilyFor(resolveLocale(context))
        // FontFamily compares by its font list, so this check holds for every locale that reached
        // the else branch of fontFamilyFor, and no spans are needed then.
        if (defaultFont == with(DefaultFonts) { FontFamily.createFontFamily() }) {
            return AnnotatedString(text)
        }
        val builder = AnnotatedString.Builder()
        TAG_LOOP@ for (match in STYLE_REGEX.findAll(text)) {
            // Matches that capture group 1 keep the default family, the rest use the locale's family
            val italic = match.groups[1] != null
            val style =
                SpanStyle(
                    fontFamily = if (italic) with(DefaultFonts) { FontFamily.createFontFamily() } else defaultFont,
                )
            // Popping back to the returned index inside finally keeps the builder balanced even if
            // append throws, so a later match never nests inside a stale style.
            val index = builder.pushStyle(style)
            try {
                builder.append(match.value)
            } finally {
                builder.pop(index)
            }
        }
        return builder.toAnnotatedString()
    }

    fun resolveLocale(context: Context): Locale {
        val resources = context.resources
        // Each step is null-safe, so missing resources or configuration fall back to the JVM
        // default locale.
        return resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
    }

    fun fontFamilyFor(locale: Locale): FontFamily = when {
        // Comparing with Locale(code).language gives both sides the same normalization. Both
        // branches map Medium and Bold to one bold file, so a weight-500 request renders like 700.
        locale.language == Locale(UnityPlayerActivity.adjustValue("1A18")).language -> FontFamily(
            Font(R.font.graphik_th_medium_ttf, FontWeight.Normal, FontStyle.Normal),
            Font(R.font.graphik_th_bold_ttf, FontWeight.Medium, FontStyle.Normal),
            Font(R.font.graphik_th_bold_ttf, FontWeight.Bold, FontStyle.Normal),
        )
        locale.language == Locale(UnityPlayerActivity.adjustValue("0F02")).language -> FontFamily(
            Font(R.font.kufi_regular_ttf, FontWeight.Normal, FontStyle.Normal),
            Font(R.font.kufi_bold_ttf, FontWeight.Medium, FontStyle.Normal),
            Font(R.font.kufi_bold_ttf, FontWeight.Bold, FontStyle.Normal),
        )
        else -> with(DefaultFonts) { FontFamily.createFontFamily() }
    }
}
