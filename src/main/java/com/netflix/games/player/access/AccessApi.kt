package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

interface AccessApi {
    fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>)

    fun getPlayerAuthorizationCode(callback: Callback<String>)

    fun showNetflixAccessUIIfNecessary()

    fun showNetflixAccessButton(activity: Activity)

    fun hideNetflixAccessButton(activity: Activity)

    fun registerEventHandler(eventHandler: EventHandler)

    fun unregisterEventHandler(eventHandler: EventHandler)
}
