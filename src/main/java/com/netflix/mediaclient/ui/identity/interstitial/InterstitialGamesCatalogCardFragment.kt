/*
 * Inflates the games catalog card, checks that its subtitle and title children exist, and wraps
 * the root, cast to NestedScrollView, together with the title in a ScrollTextHolder. A missing
 * required child raises NullPointerException naming the first absent id, checking the subtitle
 * before the title. The holder lives from onCreateView to onDestroyView, and each onResume sends a
 * focus accessibility event from the title.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ui.holders.ScrollTextHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import binding.ViewFinder

class InterstitialGamesCatalogCardFragment : Fragment() {

    @JvmField
    var binding: ScrollTextHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.interstitial_games_catalog_card, container, false)

        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = R.id.games_catalog_card_subtitle
        if ((ViewFinder.findChildViewById(view, missingId) as NetflixTextView?) != null) {
            missingId = R.id.games_catalog_card_title
            val title = ViewFinder.findChildViewById(view, missingId) as NetflixTextView?
            if (title != null) {
                // Optional view, not kept in the binding
                val illustration = ViewFinder.findChildViewById(view, R.id.games_illustration) as NetflixImageView?
                binding = ScrollTextHolder(view as NestedScrollView, title)

                return binding!!.scrollView
            }
        }
        // missingId still holds the id whose lookup returned null, so the message names exactly
        // that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(InterstitialProfileCardFragment.decodeString("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the views are not held after destruction; onResume's binding!! depends on the
        // view being present.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so accessibility services are told the title has focus each time
        // the card returns to the foreground.
        binding!!.text.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        val TAG: String = InterstitialProfileCardFragment.decodeString("")
    }
}
