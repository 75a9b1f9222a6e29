/*
 * Holds the version and identifier strings for a game; only gameBuildVersion may be null, and it
 * is null by default.
 */
package com.netflix.mediaclient.ui.menu

data class MenuAboutGame(
    val esn: String,
    val sdkVersion: String,
    val gameVersion: String,
    val gameBuildVersion: String? = null
)
