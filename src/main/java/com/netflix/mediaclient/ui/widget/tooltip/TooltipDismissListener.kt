package com.netflix.mediaclient.ui.widget.tooltip

/** Handed to a tooltip's content by [showTooltip]: the content calls it to close the tooltip. */
interface TooltipDismissListener {
    fun onDismiss()
}
