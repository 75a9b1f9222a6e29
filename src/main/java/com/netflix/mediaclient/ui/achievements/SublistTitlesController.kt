package com.netflix.mediaclient.ui.achievements

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.nfgsdk.R

internal val AchievementStatus.sublistType: SublistTitlesController.SublistType
    get() = when (this) {
        is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
        is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
    }

/**
 * Keeps the title of each sublist of a horizontal achievements list above the sublist's first
 * card, moving with the list as it scrolls. Sublists follow one another in [SublistType] order.
 */
class SublistTitlesController(
    private val container: FrameLayout,
    private val widthProvider: SublistWidthProvider
) {
    enum class SublistType(@StringRes val titleRes: Int) {
        UNLOCKED(R.string.achievement_list_title_unlocked),
        LOCKED(R.string.achievement_list_title_locked)
    }

    /** Gives the width of each sublist, as its cards were last laid out. */
    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }

    private val titles = SublistType.entries.associateWith { type ->
        TextView(container.context).apply { setText(type.titleRes) }.also { container.addView(it) }
    }

    private var scrolledX = 0

    fun attach(recycler: RecyclerView) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledX += dx
                placeTitles()
            }
        })
        recycler.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> placeTitles() }
    }

    private fun placeTitles() {
        val widths = widthProvider.sublistTypeWidthMap.orEmpty()
        var start = -scrolledX
        titles.forEach { (type, title) ->
            val width = widths[type]
            title.visibility = if (width == null) View.GONE else View.VISIBLE
            // A title stays at the left edge while the rest of its sublist is still in view, then
            // leaves with the sublist's end.
            title.translationX = maxOf(start, minOf(0, start + (width ?: 0) - title.width)).toFloat()
            start += width ?: 0
        }
    }
}
