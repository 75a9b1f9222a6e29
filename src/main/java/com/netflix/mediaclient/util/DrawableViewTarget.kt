/*
 * Glide target that shows a loaded drawable as a view's background; its companion sets two name
 * strings through StringDecryptor when the class is first used.
 */
package com.netflix.mediaclient.util

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableViewTarget(private val view: View) : CustomTarget<Drawable>() {

    companion object {
        private lateinit var viewParamName: String
        private lateinit var drawableParamName: String

        init {
            initStrings(false)
        }

        fun initStrings(fromInit: Boolean) {
            if (fromInit) {
                initStrings(false)
            }
            viewParamName = StringDecryptor.decrypt("")
            drawableParamName = StringDecryptor.decrypt("")
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * Sets the whole background, replacing any previous one; the transition argument is not used.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }
}
