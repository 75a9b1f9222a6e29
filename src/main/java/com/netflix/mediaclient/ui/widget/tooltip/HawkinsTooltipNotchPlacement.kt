package com.netflix.mediaclient.ui.widget.tooltip

/** The side of a [HawkinsTooltip] that its notch points out of, and where along that side. */
enum class HawkinsTooltipNotchPlacement {
    TopStart,
    TopCenter,
    TopEnd,
    BottomStart,
    BottomCenter,
    BottomEnd,
    StartCenter,
    EndCenter
}
