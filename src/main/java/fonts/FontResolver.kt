package fonts

import android.content.Context
import c2.d_2
import c2.z_2
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity
import h2.b0_2
import h2.l_2
import h2.m_2
import h2.q_2
import h2.w_2
import java.util.Locale

object FontResolver {
    val STYLE_REGEX = Regex(UnityPlayerActivity.adjustValue("462B5D4C573C4C4C0E462B335143583A4E5B"))

    fun applyFontFallback(context: Context, text: String): d_2 {
        val defaultFont = fontFamilyFor(resolveLocale(context))
        if (defaultFont == with(DefaultFonts) { l_2.b.createFontFamily() }) {
            return d_2(text)
        }
        val builder = d_2.a_2()
        TAG_LOOP@ for (match in STYLE_REGEX.findAll(text)) {
            // Matches that capture group 1 keep the default family, the rest use the locale's family
            val italic = match.groups[1] != null
            val style =
                z_2(
                    fontFamily = if (italic) with(DefaultFonts) { l_2.b.createFontFamily() } else defaultFont,
                )
            val index = builder.l(style)
            // finally pops the pushed style even if the append throws, keeping pushes and pops
            // balanced.
            try {
                builder.h(match.value)
            } finally {
                builder.k(index)
            }
        }
        return builder.n()
    }

    fun resolveLocale(context: Context): Locale {
        val resources = context.resources
        // Uses the first configured locale and falls back to the JVM default when resources or
        // configuration are null.
        return resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
    }

    /**
     * Both locale-specific families map the medium and bold weights to the same bold file; any
     * other language gets DefaultFonts.
     */
    fun fontFamilyFor(locale: Locale): l_2 = when {
        // The regular-weight slot here is served by the medium file.
        locale.language == Locale(UnityPlayerActivity.adjustValue("1A18")).language -> m_2.a(
            q_2.b(R.font.graphik_th_medium_ttf, b0_2.b.e(), w_2.b.b()),
            q_2.b(R.font.graphik_th_bold_ttf, b0_2.b.d(), w_2.b.b()),
            q_2.b(R.font.graphik_th_bold_ttf, b0_2.b.b(), w_2.b.b()),
        )
        locale.language == Locale(UnityPlayerActivity.adjustValue("0F02")).language -> m_2.a(
            q_2.b(R.font.kufi_regular_ttf, b0_2.b.e(), w_2.b.b()),
            q_2.b(R.font.kufi_bold_ttf, b0_2.b.d(), w_2.b.b()),
            q_2.b(R.font.kufi_bold_ttf, b0_2.b.b(), w_2.b.b()),
        )
        else -> with(DefaultFonts) { l_2.b.createFontFamily() }
    }
}
