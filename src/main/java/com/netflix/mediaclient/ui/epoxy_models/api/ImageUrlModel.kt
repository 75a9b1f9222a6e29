/*
 * Binds an optional image URL, background color, content description and click listener onto a
 * NetflixImageView. Unbind removes the listener and background, so a recycled view carries none
 * from its previous model.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

/**
 * An Epoxy model to render image url in a view.
 *
 * @property url The URL for the image to show
 * @property contentDescription The content description text to set on the image view.
 */
abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.epoxy_image_url_model

    @EpoxyAttribute
    var url: String? = null

    @EpoxyAttribute
    var contentDescription: CharSequence? = null

    @EpoxyAttribute
    var backgroundColor: Int? = null

    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A null or blank URL clears the image and leaves the background as it is. A null
        // backgroundColor removes the background.
        if (url.isNullOrBlank()) {
            holder.imageView.clearImage()
        } else {
            holder.imageView.showImage(url)
            holder.imageView.background = backgroundColor?.let { ColorDrawable(it) }
        }

        // The view is exposed to accessibility and given onClick only when a content description
        // is set. Without one, no click listener is attached.
        contentDescription?.let {
            holder.imageView.contentDescription = it
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            holder.imageView.setOnClickListener(onClick)
        } ?: run {
            holder.imageView.contentDescription = null
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    override fun unbind(holder: Holder) {
        holder.imageView.setOnClickListener(null)
        holder.imageView.background = null
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * The view is resolved lazily on first access. If R.id.image is missing, it falls back to
         * the item view itself.
         */
        val imageView: NetflixImageView by bindRequiredView(R.id.image, true)
    }
}
