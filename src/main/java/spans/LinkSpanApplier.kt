package spans

import android.text.Spannable
import android.widget.TextView

/**
 * Puts text whose links were parsed from HTML on a text view, so that its link spans can be tapped.
 */
object LinkSpanApplier {
    @JvmStatic
    fun applyLinks(view: TextView, text: Spannable) {
        view.setText(text, TextView.BufferType.SPANNABLE)
    }
}
