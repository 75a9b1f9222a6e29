package app.access

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessInfo

/** The access service as its client ([AccessClientImpl]) calls it. */
interface AccessServiceApi {
    suspend fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>)

    suspend fun showNetflixAccessUIIfNecessary(uiRequested: Boolean)

    fun showNetflixAccessButton(activity: Activity)

    fun hideNetflixAccessButton(activity: Activity)

    fun registerEventHandler(eventHandler: EventHandler)

    fun unregisterEventHandler(eventHandler: EventHandler)
}
