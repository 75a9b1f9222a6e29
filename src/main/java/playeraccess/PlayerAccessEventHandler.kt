package playeraccess

import agents.AgentRegistry2
import android.content.Context
import app.controller.GameSessionAgent
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** The SDK's own handler of the changes of the player that has access: it hands each to the game session agent. */
class PlayerAccessEventHandler(private val context: Context) : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        val registry = NetflixPlatformProvider.netflixPlatform?.getAgentRegistry() as AgentRegistry2? ?: return
        registry.getAgent(GameSessionAgent::class.java)?.onPlayerAccessChanged(event)
    }
}
