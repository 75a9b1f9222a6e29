package com.netflix.nfgsdk.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import binding.ViewFinder
import com.netflix.nfgsdk.R

/** The views of layout dialog_country_selector_takeover that the phone code picker uses. */
class DialogCountrySelectorTakeoverBinding(
    val root: LinearLayout,
    val recyclerView: RecyclerView,
    val toolbar: Toolbar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogCountrySelectorTakeoverBinding {
            val root = inflater.inflate(R.layout.dialog_country_selector_takeover, parent, attachToParent) as LinearLayout
            return DialogCountrySelectorTakeoverBinding(
                root,
                ViewFinder.findChildViewById(root, R.id.recyclerView)!!,
                ViewFinder.findChildViewById(root, R.id.toolbar)!!,
            )
        }
    }
}
