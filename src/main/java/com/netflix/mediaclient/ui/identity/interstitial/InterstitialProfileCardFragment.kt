package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ui.holders.ScrollTextHolder
import binding.ViewFinder
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.identity.IdentityFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

/**
 * The interstitial's card that shows the profile, with its avatar and name, that the handle is for.
 */
class InterstitialProfileCardFragment : Fragment() {

    @JvmField
    var binding: ScrollTextHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.interstitial_profile_card, container, false)

        var missingId = R.id.profile_card_title
        if ((ViewFinder.findChildViewById(view, missingId) as NetflixTextView?) != null) {
            missingId = R.id.profile_card_name
            val name = ViewFinder.findChildViewById(view, missingId) as NetflixTextView?
            if (name != null) {
                name.text = arguments?.getString(PROFILE_NAME_KEY)
                ViewFinder.findChildViewById<NetflixImageView>(view, R.id.profile_card_avatar)?.let { avatar ->
                    arguments?.getString(AVATAR_URL_KEY)?.let { Glide.with(this).load(it).into(avatar) }
                }
                binding = ScrollTextHolder(view as NestedScrollView, name)
                return binding!!.scrollView
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(decodeString("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.text.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        private const val AVATAR_URL_KEY = "avatarUrl"
        private const val PROFILE_NAME_KEY = "profileName"

        /** The interstitial's strings are read through the handle screen's string table. */
        @JvmStatic
        fun decodeString(value: String): String = IdentityFragment.decodeString(value)

        fun newInstance(avatarUrl: String?, profileName: String?) = InterstitialProfileCardFragment().apply {
            arguments = Bundle().apply {
                putString(AVATAR_URL_KEY, avatarUrl)
                putString(PROFILE_NAME_KEY, profileName)
            }
        }
    }
}
