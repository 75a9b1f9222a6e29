package com.netflix.unity.impl

import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent

/**
 * Sends each change of the player that has access to the game's registered callback, as JSON.
 */
internal class EventSenderImpl(private val sdkContext: SdkContext) : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        NfUnitySdkInternal.gGlobalCallback?.onUserStateChange(sdkContext.getGson().toJson(event))
    }
}
