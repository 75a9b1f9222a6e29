/*
 * An Epoxy model that shows text in a `NetflixTextView`, with an optional click handler, tappable
 * links and a sticky-header flag taken from `StickyHeader`. `bind` prefers a string resource over
 * the raw text and resets the listener and movement method on each bind. `unbind` drops the
 * listener. The nested `Holder` resolves the text view either inside the item view or as the item
 * view itself.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.text.method.LinkMovementMethod
import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

@Suppress("unused")
abstract class TextModel : EpoxyModelWithHolder<TextModel.Holder>(), StickyHeader {
    var onClick: View.OnClickListener? = null
    var text: CharSequence? = null
    var linksClickable: Boolean = false
    private var sticky: Boolean = false
    override fun isSticky(): Boolean = sticky
    override fun setSticky(sticky: Boolean) {
        this.sticky = sticky
    }
    /**
     * `bind` uses this only when it is above 0, so the default -1, and also 0, fall back to
     * `text`. For example, -1 with text "Hi" shows "Hi".
     */
    var stringId : Int = -1
    override fun getDefaultLayout(): Int = R.layout.epoxy_text_model

    override fun bind(holder: Holder) {
        holder.textView.text = if (stringId > 0) holder.textView.resources.getString(stringId) else text

        holder.textView.setOnClickListener(onClick)
        holder.textView.isFocusable = true
        // `LinkMovementMethod` makes link spans react to taps. Null removes it from a recycled
        // view when links are off.
        holder.textView.movementMethod = if (linksClickable)
            LinkMovementMethod.getInstance()
        else {
            null
        }
    }

    override fun unbind(holder: Holder) {
        // Clears the listener so an unbound view keeps no reference to this model's listener.
        holder.textView.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var textView: NetflixTextView
        override fun onViewBound(itemView: View) {
            // If no descendant has the id `text`, the item view itself is cast, which throws if it
            // is not a `NetflixTextView`.
            textView = itemView.findViewById<NetflixTextView>(R.id.text) ?: itemView as NetflixTextView
        }

        companion object {
            @JvmStatic
            fun initStrings(apply: Boolean) {
                if (apply) {
                    initStrings(false)
                }
                nullTextViewMessage = Lazy.decryptString("")
                itemViewParamName = Lazy.decryptString("")
            }
            private lateinit var nullTextViewMessage: String
            private lateinit var itemViewParamName: String

            init {
                initStrings(false)
            }
        }

    }

    companion object {
        @JvmStatic
        fun initStrings(apply: Boolean) {
            if (apply) {
                initStrings(false)
            }
            holderParamName = Lazy.decryptString("")

        }
        private lateinit var holderParamName: String

        init {
            initStrings(false)
        }
    }
}
