/*
 * Inflates the handles education card and requires the bronze, gold and silver leaderboard example
 * views plus the card title. It then wraps the root, cast to NestedScrollView, together with the
 * title in a ScrollTextPairHolder. The three leaderboard views are only checked for presence and
 * are not kept. A missing required child raises NullPointerException naming the first absent id,
 * in the order bronze, gold, silver, title. The holder lives from onCreateView to onDestroyView,
 * and each onResume sends a focus accessibility event from the title.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ui.holders.ScrollTextPairHolder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import binding.ViewFinder

class InterstitialHandlesCardFragment : Fragment() {

    /**
     * Non-null only while the view exists, from onCreateView until onDestroyView.
     */
    @JvmField
    var binding: ScrollTextPairHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.interstitial_handles_card, container, false)

        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = R.id.example_leaderboard_bronze
        if ((ViewFinder.findChildViewById(view, missingId) as NetflixTextView?) != null) {
            missingId = R.id.example_leaderboard_gold
            if ((ViewFinder.findChildViewById(view, missingId) as NetflixTextView?) != null) {
                missingId = R.id.example_leaderboard_silver
                if ((ViewFinder.findChildViewById(view, missingId) as NetflixTextView?) != null) {
                    missingId = R.id.handle_education_card_title
                    val title = ViewFinder.findChildViewById(view, missingId) as NetflixTextView?
                    if (title != null) {
                        // Optional view, not kept in the binding
                        val subtitle = ViewFinder.findChildViewById(view, R.id.leaderboard_card_subtitle) as NetflixTextView?
                        binding = ScrollTextPairHolder(view as NestedScrollView, title)

                        return binding!!.scrollView
                    }
                }
            }
        }
        // missingId still holds the id whose lookup returned null, so the message names exactly
        // that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(InterstitialProfileCardFragment.decodeString("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the holder releases the views. Any binding!! use after this point fails with
        // NullPointerException.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, telling accessibility services that the title has focus each time
        // the card returns.
        binding!!.text.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        val TAG: String = InterstitialProfileCardFragment.decodeString("")
    }
}
