package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.netflix.nfgsdk.R

/**
 * The line that tells the player that the list shows what was stored before going offline.
 */
class OfflineModel_ : EpoxyModel<TextView>() {
    override fun getDefaultLayout(): Int = R.layout.epoxy_text_model

    override fun bind(view: TextView) {
        view.setText(R.string.g2g_discovery_youre_offline)
    }
}
