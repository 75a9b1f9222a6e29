package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Properties to control the appearance of the navigation bar.
 */
class NavigationBarProperties(
    val color: Color = Color.a(),
    val darkIcons: Boolean = color.luminance() > 0.5f,
    val navigationBarContrastEnforced: Boolean = true,
    val transformColorForLightContent: (Color) -> Color = defaultLightContentTransform
)
