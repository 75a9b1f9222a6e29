package unnamed

import agents.ClientAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import discovery.DiscoveryRepository

object GameFeaturesProvider {

    @JvmStatic
    fun getGameFeatures(): DiscoveryRepository {
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        // A null platform or a missing games agent makes this cast throw rather than return null. The
        // agents' names are hidden strings, blank in this build: the agent is found by its type.
        val agent =
            netflixPlatform?.agentRegistry?.getAgent(ClientAgent::class.java) as ClientAgent
        return DiscoveryRepository(agent.eventBus)
    }

}
