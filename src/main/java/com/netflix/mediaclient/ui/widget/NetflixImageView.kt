package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The image view that the SDK's view layouts use; it can show an image fetched from a URL.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Loads the image at [url] into this view, replacing what it shows once the image arrives. */
    fun showImage(url: String) {
        Glide.with(this).load(url).into(this)
    }
}
