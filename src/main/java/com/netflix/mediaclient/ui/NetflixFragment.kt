/*
 * A base fragment that, once its view exists, loads a background image chosen by orientation into
 * that view with Glide. If setting up the load throws, it logs an error instead of crashing.
 * Subclasses may also override onNetworkChange.
 */
package com.netflix.mediaclient.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DrawableViewTarget

open class NetflixFragment : Fragment() {

    companion object {
        const val TAG = "NetflixFragment_TAG"
        const val BG_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Portrait.jpg"
        const val BG_LANDSCAPE_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Landscape.jpg"
    }

    /**
     * Can be overridden to respond to network change information; the activity hands it on.
     */
    open fun onNetworkChange() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Orientation is read when the view is created, so the source chosen follows the
            // configuration in effect at that moment.
            val url =
                AccessibilityUtils.YC(
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ""
                    } else {
                        ""
                    },
                )
            // The image goes into a DrawableViewTarget wrapping the fragment's root view, and
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this)
                .load(url)
                .into(DrawableViewTarget(view))
        } catch (e: Exception) {
            Log.error(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
        }
    }
}
