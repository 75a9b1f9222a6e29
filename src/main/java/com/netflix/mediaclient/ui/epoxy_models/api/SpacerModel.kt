/*
 * An Epoxy model for a bare spacer view. Its optional width and height, visibility, click listener
 * and measuring flag are pushed onto the holder's item view in `bind`. `createNewHolder` returns a
 * holder that stamps the spacer id on each view it is bound to.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

@Suppress("unused")
abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
    var width: Int? = null
    var height: Int? = null

    var visibility: Int = View.VISIBLE

    var clickListener: View.OnClickListener? = null

    var optInMeasuring: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.epoxy_basic_view

    override fun bind(holder: KotlinEpoxyHolder) {
        // Stored as a tag under the `opt_in_row_config_measuring` key, so code that reads that key
        // on the view sees this model's flag.
        holder.itemView.setTag(R.id.opt_in_row_config_measuring,optInMeasuring)
        holder.itemView.visibility = visibility
        // A null width or height leaves the current layout param as it is. `requestLayout` then
        // applies any new size, and the view must already have layout params.
        width?.also { holder.itemView.layoutParams.width = it }
        height?.also { holder.itemView.layoutParams.height = it }
        holder.itemView.requestLayout()
        // A null `clickListener` also replaces any listener left on a recycled view by an earlier
        // bind.
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun createNewHolder(parent: ViewParent): KotlinEpoxyHolder {
        val newHolder = object : KotlinEpoxyHolder() {
            override fun onViewBound(itemView: View) {
                itemView.id = R.id.spacer
            }
        }

        return newHolder
    }

    companion object {
        private lateinit var parentParamName: String
        private lateinit var holderParamName: String
        private lateinit var itemViewParamName: String

        @JvmStatic
        fun initStrings(apply: Boolean) {
            if (apply) {
                initStrings(false)
            }
            parentParamName = Lazy.decryptString("")
            holderParamName = Lazy.decryptString("")
            itemViewParamName = Lazy.decryptString("")
        }

        init {
            initStrings(false)
        }
    }


}
