package unnamed

import agents.ClientAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import discovery.DiscoveryRepository

object GameFeaturesProvider {

    @JvmStatic
    fun getGameFeatures(): DiscoveryRepository {
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        // A null platform or a missing "GameFeaturesAgent" entry makes this cast throw rather than
        // return null.
        val agent =
            netflixPlatform?.agentRegistry?.getAgent(ClientAgent::class.java) as ClientAgent
        return DiscoveryRepository(agent.eventBus)
    }

}
