/*
 * Draws a blurred outer glow behind each highlighted achievement card in an Epoxy-driven
 * RecyclerView. onDraw runs before the children are drawn. It walks the attached children and
 * looks up each child's Epoxy model. For a highlighted AchievementCardModel_, it traces the
 * holder's card bounds as a rounded rect. glowPaint and cornerRadius are computed once at
 * construction and reused every frame. Only the paint's alpha changes per card.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import logging.BaseCompanion
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R

/**
 * Given in dp and converted to pixels with the system display metrics.
 */
private const val GLOW_RADIUS = 10f
private const val GLOW_RADIUS_UNIT = TypedValue.COMPLEX_UNIT_DIP

class GlowShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val glowPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.achievement_card_glow_shadow)
        // OUTER blurs only outside the shape, so the card itself stays sharp. 10dp at density 2.75
        // gives 27.5, truncated to 27 px.
        maskFilter =
            BlurMaskFilter(
                TypedValue.applyDimension(
                    GLOW_RADIUS_UNIT,
                    GLOW_RADIUS,
                    Resources.getSystem().displayMetrics
                ).toInt().toFloat(),
                BlurMaskFilter.Blur.OUTER
            )
    }

    /**
     * The card's own corner radius plus 2dp, truncated. For example, 8 px plus 5 px (5.5
     * truncated) gives 13 px, so the glow's corners follow the card's edge.
     */
    private val cornerRadius =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_corner_radius) +
            TypedValue.applyDimension(
                GLOW_RADIUS_UNIT,
                2f,
                Resources.getSystem().displayMetrics
            ).toInt()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // With any other adapter, no glow is drawn.
        val adapter = parent.adapter as? EpoxyControllerAdapter ?: return
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(view)
            // A child without an adapter position ends the pass for all remaining children in this
            // frame, not just this one.
            if (index == RecyclerView.NO_POSITION) {
                return
            }

            val model: EpoxyModel<*> = adapter.getModelAtPosition(index)
            if (model is AchievementCardModel_ && model.highlight) {
                // Maps opacity from 0–1 onto 0–255, e.g. 0.5 gives 127.
                glowPaint.alpha = (model.opacity() * 255).toInt()
                val card = ((parent.getChildViewHolder(view) as? EpoxyViewHolder)?.holder
                        as? AchievementCardModel.Holder)?.card ?: continue
                // The card's bounds are relative to its item view, so adding the view's offsets
                // moves them into RecyclerView coordinates.
                c.drawRoundRect(
                    /* left */ (view.left + card.left).toFloat(),
                    /* top */ (view.top + card.top).toFloat(),
                    /* right */ (view.left + card.right).toFloat(),
                    /* bottom */ (view.top + card.bottom).toFloat(),
                    /* rx */ cornerRadius.toFloat(),
                    /* ry */ cornerRadius.toFloat(),
                    glowPaint
                )
            }
        }
    }

    companion object : BaseCompanion(AchievementsEpoxyController.decodeString(""))
}
