package com.netflix.unity.impl

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler

/**
 * Sends the social events (presence, friends added and removed) to the game's registered callback, as
 * JSON.
 */
internal class SocialEventHandlerImpl(private val sdkContext: SdkContext) : SocialEventHandler {
    override fun onPresenceUpdated(presenceInfo: PresenceInfo) {
        NfUnitySdkInternal.gGlobalCallback?.onPresenceUpdated(sdkContext.getGson().toJson(presenceInfo))
    }

    override fun onFriendAdded(profile: Profile) {
        NfUnitySdkInternal.gGlobalCallback?.onFriendAdded(sdkContext.getGson().toJson(profile))
    }

    override fun onFriendRemoved(profile: Profile) {
        NfUnitySdkInternal.gGlobalCallback?.onFriendRemoved(sdkContext.getGson().toJson(profile))
    }
}
