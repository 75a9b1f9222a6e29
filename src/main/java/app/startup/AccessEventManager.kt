package app.startup

import agents.AgentRegistry2
import app.controller.GameSessionAgent
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.util.MainHandler
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * The access service's events: the handlers told of each change of the player that has access (the game's and
 * the SDK's own, in the app context's dispatcher), the last change, and the game session they are logged under.
 */
class AccessEventManager(private val gameAppContext: GameAppContext, private val platform: NetflixPlatform) {
    val handlers: MutableList<EventHandler>
        get() = gameAppContext.eventDispatcher.eventHandlers

    val gameSession: GameSessionAgent?
        get() = (platform.getAgentRegistry() as AgentRegistry2).getAgent(GameSessionAgent::class.java)

    var event = PlayerAccessEvent(null, null)

    /** Tells each handler the last change again, on the main thread. */
    fun dispatch() {
        MainHandler.assertOnMainThread()
        for (handler in handlers) {
            handler.onPlayerAccessChanged(event)
        }
    }
}
