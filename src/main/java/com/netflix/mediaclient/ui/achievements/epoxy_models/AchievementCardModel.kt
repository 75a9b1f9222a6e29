package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * One achievement's card: its image (the fallback until the image arrives), title, description
 * and status, on the background of its status.
 */
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
    var fallbackImage: Drawable? = null
    var achievementImageUrl: String? = null
    var title: String = ""
    var description: String = ""

    /** The status as shown, then as read out. */
    var statusText: Pair<String, String>? = null
    var background: Drawable? = null

    /** Whether the card glows, as a recently earned one does. */
    var highlight: Boolean = false
    var sublistType: SublistType = SublistType.UNLOCKED
    var posInSublist: Int = 0
    var opacity: Float = 1f
    var renderCompletionListener: RenderCompletionListener? = null

    override fun getDefaultLayout(): Int = R.layout.achievement_card

    override fun createNewHolder(parent: android.view.ViewParent): Holder = Holder()

    override fun bind(holder: Holder) {
        holder.card.background = background
        holder.card.alpha = opacity
        holder.image.setImageDrawable(fallbackImage)
        achievementImageUrl?.let { holder.image.showImage(it) }
        holder.title.text = title
        holder.description.text = description
        holder.status.visibility = if (statusText == null) View.GONE else View.VISIBLE
        holder.status.text = statusText?.first
        holder.status.contentDescription = statusText?.second
        renderCompletionListener?.onRenderEnded(RenderCompletionReason.Success)
    }

    class Holder : KotlinEpoxyHolder() {
        val card: View by bindRequiredView(R.id.card)
        val image: NetflixImageView by bindRequiredView(R.id.achievement_image)
        val title: NetflixTextView by bindRequiredView(R.id.title)
        val description: NetflixTextView by bindRequiredView(R.id.description)
        val status: NetflixTextView by bindRequiredView(R.id.status)
    }
}
