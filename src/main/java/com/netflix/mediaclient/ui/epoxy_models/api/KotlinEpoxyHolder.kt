package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import androidx.annotation.CallSuper
import com.airbnb.epoxy.EpoxyHolder

/**
 * A custom [EpoxyHolder] class that promotes [itemView] to a viable use site.
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {

    lateinit var itemView: View

    @CallSuper
    final override fun bindView(itemView: View) {
        this.itemView = itemView
        onViewBound(itemView)
    }

    @CallSuper
    open fun onViewBound(itemView: View) = Unit
}
