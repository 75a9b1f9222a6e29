package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

/** The home screen's hidden strings, read as the other composables of this package read theirs. */
internal fun dps(s: String): String = decodeString(s)
