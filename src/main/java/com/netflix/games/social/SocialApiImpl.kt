/*
 * Serves the social API by handing friends and presence requests to SocialService on coroutines
 * launched in the supplied context. Each result, error results included, goes to the caller's
 * callback. The action sheet is started on the main dispatcher, and event handler registration
 * passes straight through to the service.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.AccessClientBase
import app.logging.LogSink

internal class SocialApiImpl(
    val socialService: SocialService,
    logger: LogSink,
    tag: String,
    override val coroutineContext: CoroutineContext
) : SocialApi, CoroutineScope, AccessClientBase {

    override val tag: String
        get() = "nf_socialApiImpl"

    override fun getFriends(callback: Callback<List<Profile>>) {
        logWarning("listFriendships(callback=$callback)")
        // Returns at once; the callback runs later on whatever dispatcher the constructor's
        // coroutineContext provides.
        launch {
            callback.onResult(socialService.fetchFriends())
        }
    }

    override fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>) {
        logWarning("getPlayersPresence(playerIds=$playerIds, callback=$callback)")
        launch {
            callback.onResult(socialService.fetchPresence(playerIds))
        }
    }

    override fun presentSocialActionSheet(playerId: String) {
        // The Main dispatcher is used because showing the sheet is UI work.
        launch(Dispatchers.Main) {
            ActionSheetFlow(this@SocialApiImpl, playerId).show()
        }
    }

    override fun registerEventHandler(eventHandler: SocialEventHandler) {
        socialService.registerEventHandler(eventHandler)
    }

    override fun unregisterEventHandler(eventHandler: SocialEventHandler) {
        socialService.unregisterEventHandler(eventHandler)
    }

    override val logger: LogSink = logger
}
