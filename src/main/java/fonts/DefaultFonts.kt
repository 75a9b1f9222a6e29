package fonts

import com.netflix.nfgsdk.R
import h2.b0_2
import h2.l_2
import h2.m_2
import h2.q_2
import h2.w_2

object DefaultFonts {
    /**
     * Twelve entries, six weights by resource name, each paired with w_2.b.a() for the italic file
     * and w_2.b.b() for the upright one.
     */
    fun l_2.a_2.createFontFamily(): l_2 = m_2.a(
        q_2.b(R.font.netflix_sans_black_italic, b0_2.b.a(), w_2.b.a()),
        q_2.b(R.font.netflix_sans_black, b0_2.b.a(), w_2.b.b()),
        q_2.b(R.font.netflix_sans_bold_italic, b0_2.b.b(), w_2.b.a()),
        q_2.b(R.font.netflix_sans_bold, b0_2.b.b(), w_2.b.b()),
        q_2.b(R.font.netflix_sans_light_italic, b0_2.b.c(), w_2.b.a()),
        q_2.b(R.font.netflix_sans_light, b0_2.b.c(), w_2.b.b()),
        q_2.b(R.font.netflix_sans_regular_italic, b0_2.b.e(), w_2.b.a()),
        q_2.b(R.font.netflix_sans_regular, b0_2.b.e(), w_2.b.b()),
        q_2.b(R.font.netflix_sans_medium_italic, b0_2.b.d(), w_2.b.a()),
        q_2.b(R.font.netflix_sans_medium, b0_2.b.d(), w_2.b.b()),
        q_2.b(R.font.netflix_sans_thin_italic, b0_2.b.f(), w_2.b.a()),
        q_2.b(R.font.netflix_sans_thin, b0_2.b.f(), w_2.b.b()),
    )
}
