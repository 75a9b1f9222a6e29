/*
 * Shows an AlertDialog, then makes every view under its decor view inherit layout direction from
 * its parent, so the dialog's content follows the direction set above it.
 */
package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

object DialogRtlUtils {

    @JvmStatic
    fun showWithRtl(dialog: AlertDialog): Dialog {
        // Shown first so the window and views exist before the walk; a null window or a decor view
        // that is not a ViewGroup skips the walk.
        dialog.show()

        // Make every view in the dialog inherit its layout direction
        val window = dialog.window
        val decorView = window?.decorView

        if (decorView is ViewGroup) {
            setRtlRecursively(decorView)
        }

        return dialog
    }

    /**
     * Depth-first over all descendants, setting each one to inherit; the group passed in keeps its
     * own direction.
     */
    @JvmStatic
    fun setRtlRecursively(view: ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            child?.layoutDirection = View.LAYOUT_DIRECTION_INHERIT

            if (child is ViewGroup) {
                setRtlRecursively(child)
            }
        }
    }
}

fun AlertDialog.showWithRtl(): Dialog = DialogRtlUtils.showWithRtl(this)
