/*
 * Holds an elevation size in dp for the discovery landing Compose screens.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.ui.unit.dp

object ElevationTokens {
    /**
     * 3 dp
     * LEVEL 2
     */
    val level2 = 3.dp
}
