package com.netflix.mediaclient.ui.identity

import androidx.compose.ui.graphics.Color

/** The colours of the handle screen's Compose parts. */
object IdentityColors {
    object ToolTip {
        /** The text on the light tooltip. */
        val text = Color(0xFF141414)
    }
}
