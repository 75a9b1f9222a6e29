package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * The image view that the SDK's view layouts use; it can show an image fetched from a URL.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Loads the image at [imageUrl] into this view, replacing what it shows once the image arrives,
     * and tells [renderCompletionListener] whether it was shown.
     */
    fun showImage(imageUrl: String?, renderCompletionListener: RenderCompletionListener? = null) {
        Glide.with(this).load(imageUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                renderCompletionListener?.onRenderEnded(RenderCompletionReason.Failed)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                renderCompletionListener?.onRenderEnded(RenderCompletionReason.Success)
                return false
            }
        }).into(this)
    }

    /** Stops a pending load and shows nothing. */
    fun clearImage() {
        Glide.with(this).clear(this)
    }

    /** The view is kept for another item: what it shows or loads goes. */
    fun onViewRecycled() {
        clearImage()
    }
}
