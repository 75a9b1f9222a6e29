package com.netflix.mediaclient.ui.widget

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

/**
 * The base of the SDK's dialogs.
 */
open class NetflixDialogFragment : AppCompatDialogFragment() {
    /** Makes the dialog [percent] percent as wide as the screen. */
    fun setWidthPercent(fragment: DialogFragment, percent: Int) {
        val width = fragment.resources.displayMetrics.widthPixels * percent / 100
        fragment.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
