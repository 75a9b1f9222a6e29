/*
 * Feeds three card pages to a ViewPager2 inside InterstitialDialogFragment: handles, then profile,
 * then games catalog. Of the three, only the profile page receives the avatar URL and profile name
 * given to the adapter.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HandleInterstitialPagerAdapter(fragment: InterstitialDialogFragment,  val avatarUrl: String?,  val profileName: String?) : FragmentStateAdapter(fragment) {

    /**
     * This count must match the positions handled in createFragment, because any larger count
     * would reach the else branch and throw.
     */
    override fun getItemCount(): Int = 3

    /**
     * Each call builds a new fragment; for example, position 1 yields a profile card holding the
     * stored avatarUrl and profileName.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> InterstitialHandlesCardFragment()

        1 -> InterstitialProfileCardFragment.newInstance(avatarUrl, profileName)
        

        2 -> InterstitialGamesCatalogCardFragment()

        else -> throw Exception("$errorPrefix$position$errorSuffix")
    }

    private companion object {
        lateinit var fragmentParameterName: String
        lateinit var errorPrefix: String
        private lateinit var errorSuffix: String

        // Decodes the string constants; a true flag runs the decoding twice.
        fun initStrings(obfuscated: Boolean) {
            if (obfuscated) initStrings(false)
            fragmentParameterName = InterstitialProfileCardFragment.decodeString("")
            errorPrefix = InterstitialProfileCardFragment.decodeString("")
            errorSuffix = InterstitialProfileCardFragment.decodeString("")
        }
        init { initStrings(false) }
    }

}
