package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

/**
 * The card model as the controller builds it: a setter for each attribute, and equality over the
 * attributes, so that Epoxy binds a card again only when what it shows changed.
 */
class AchievementCardModel_ : AchievementCardModel() {
    override fun id(key: CharSequence?): AchievementCardModel_ = apply { super.id(key) }

    fun fallbackImage(value: Drawable?) = apply { fallbackImage = value }

    fun achievementImageUrl(value: String?) = apply { achievementImageUrl = value }

    fun title(value: String) = apply { title = value }

    fun description(value: String) = apply { description = value }

    fun statusText(value: Pair<String, String>?) = apply { statusText = value }

    fun background(value: Drawable?) = apply { background = value }

    fun highlight(value: Boolean) = apply { highlight = value }

    fun sublistType(value: SublistType) = apply { sublistType = value }

    fun posInSublist(value: Int) = apply { posInSublist = value }

    fun opacity(value: Float) = apply { opacity = value }

    fun opacity(): Float = opacity

    fun renderCompletionListener(value: RenderCompletionListener?) = apply { renderCompletionListener = value }

    private fun attributes(): List<Any?> = listOf(
        fallbackImage, achievementImageUrl, title, description, statusText, background, highlight,
        sublistType, posInSublist, opacity
    )

    override fun equals(other: Any?): Boolean =
        other is AchievementCardModel_ && super.equals(other) && attributes() == other.attributes()

    override fun hashCode(): Int = 31 * super.hashCode() + attributes().hashCode()
}
