package com.netflix.mediaclient.ui.menu.discoverylanding

import app.graphql3.AppInfo
import app.graphql3.PageSection

/** The app that a game's icon opens, as the view model reads it. */
internal val PageSection.appInfo: AppInfo? get() = action
