package com.netflix.mediaclient.ui.menu

/** The previews' game details under the getter name that the landscape previews call. */
fun getFakeMenuABoutGame(): MenuAboutGame = fakeMenuABoutGame
