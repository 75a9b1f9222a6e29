package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect

/** Where the games menu button shows on an activity, for popups placed beside it. */
interface GamesMenuButtonInfoProvider {
    /** The button's bounds on screen; empty while it is not showing. */
    fun getLocation(activity: Activity): Rect

    fun isWelcomeMessageShowing(activity: Activity): Boolean
}
