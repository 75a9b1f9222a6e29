/*
 * A vertical layout that starts collapsed, showing only a button whose label joins the not-bot and
 * learn-more strings, parsed as HTML, while the disclaimer text stays hidden. Tapping the button
 * shows the disclaimer, hides the button, calls onExpandListener and then removes the click
 * listener, so the view expands only once. The disclaimer body is parsed from HTML, gets its links
 * from LinkSpanApplier, and uses LinkMovementMethod so those links respond to taps.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import app.ui.holders.RecaptchaDisclaimerHolder
import spans.LinkSpanApplier

class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Called right after the disclaimer expands. When it is null, nothing is notified.
     */
    var onExpandListener: (() -> Unit)? = null

    private val expandButton: NetflixTextButton
    private val disclaimerText: NetflixTextView

    init {
        val binding = RecaptchaDisclaimerHolder.inflate(LayoutInflater.from(context), this)
        expandButton = binding.notBotButton
        disclaimerText = binding.info
        orientation = VERTICAL
        // In the layout editor this step is skipped, so the preview shows the inflated layout with
        // no parsed strings and no click handling.
        if (!isInEditMode) {
            setupClickableLearnMore()
            val text = StringUtils.parseHtml(context.getString(R.string.tou_recaptcha_disclosure_v2))
            // The cast requires parseHtml to return a Spannable, or it throws ClassCastException.
            LinkSpanApplier.applyLinks(disclaimerText, text as Spannable)
            // Without LinkMovementMethod, the link spans are drawn but do not respond to taps.
            disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Because this is public, calling it again collapses the view and attaches the click listener
     * again after an expansion.
     */
    fun setupClickableLearnMore() {
        val button = context.getString(R.string.tou_recaptcha_notbot_v2)
        val more = context.getString(R.string.tou_recaptcha_learnmore)
        val expand = StringUtils.parseHtml("$button $more")
        expandButton.text = expand
        disclaimerText.visibility = View.GONE
        expandButton.visibility = View.VISIBLE
        expandButton.setOnClickListener { onLearnMoreClicked(this, it) }
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Reverses the XOR obfuscation applied to string constants.
        @JvmStatic
        fun decodeString(s: String): String {

            // The table is built on the first call and shared by every later call. Each entry is a
            // running value that the modulo keeps in the range 0..62.
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var seed = 3
                for (index in 0 .. 32766) {
                    seed = (seed + (seed xor index) + 97) % 63
                    keyTable!![index] = seed.toChar()
                }
            }
            val s1 = CharArray(s.length)
            val sch = s.toCharArray()
            var i = 0
            while (i < s.length) {
                // Each character is XORed with the table entry at the same position, so running
                // the result through again gives back the input.
                s1[i] = (sch[i].code xor keyTable!![i].code).toChar()
                i += 1
            }
            return String(s1)
        }

        private fun onLearnMoreClicked(recaptchaDisclaimer: RecaptchaDisclaimer, view: View) {
            recaptchaDisclaimer.disclaimerText.visibility = View.VISIBLE
            recaptchaDisclaimer.expandButton.visibility = View.GONE
            recaptchaDisclaimer.onExpandListener?.invoke()
            // Clearing the listener makes any later tap do nothing until setupClickableLearnMore
            // runs again.
            recaptchaDisclaimer.expandButton.setOnClickListener(null)
        }
    }
}
