package com.netflix.mediaclient.ui.menu.menu2

import com.unity3d.player.UnityPlayerActivity

/** The second menu's hidden strings, read through the host's string call; they stay as given. */
internal fun decodeString(s: String): String = UnityPlayerActivity.adjustValue(s)
