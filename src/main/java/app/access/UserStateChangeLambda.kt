/*
 * Refreshes the owner's player access event from the current user agent. The new event keeps the
 * old current value as its previous value. It then logs a PlayerStateEvent with both player ids
 * and the session id, and calls every registered handler in turn. It must run on the main thread.
 */
package app.access

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.MainHandler
import com.unity3d.player.UnityPlayerActivity
import app.controller.GameSessionPlugin

/*
 * Rebuilds the player access event from the current user agent, logs the state
 * change and notifies every registered handler.
 */
class UserStateChangeLambda(
    private val owner: AccessServiceImpl
) {

    suspend operator fun invoke() {
        val accessInfo = PlayerAccessInfoFactory.infoFor(owner.userAgent)
        val previousEvent = owner.playerAccessEvent.current
        // The owner's field is replaced before any handler runs, so handlers that read it see the
        // new event. Only one step of history survives.
        owner.playerAccessEvent = PlayerAccessEvent(accessInfo, previousEvent)
        val eventManager = owner.eventManager
        val event = owner.playerAccessEvent
        // The thread check runs only after the owner's event has already been replaced.
        MainHandler.assertOnMainThread()
        Log.debug(UnityPlayerActivity.adjustValue("00163204180409113F0902"), "sending onUserStateChange.")
        val sessionId = eventManager.gameSession?.let { (it as GameSessionPlugin).getCurrentSessionId() }
        Logger.logEvent(PlayerStateEvent(event.current?.playerId, event.previous?.playerId, sessionId))
        // Handlers are called in list order, and each one receives the same event object.
        for (handler in eventManager.handlers) {
            handler.onPlayerAccessChanged(event)
        }
    }
}
