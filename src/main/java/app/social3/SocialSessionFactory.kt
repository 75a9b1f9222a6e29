/*
 * Builds a SocialRepoImpl from the ClientAgent's appStore and the AppComponent, both found in the
 * platform's agent registry. It throws IllegalStateException("PLATFORM_NOT_INITIALIZED") when the
 * platform or its registry is absent or no ClientAgent is registered.
 */
package app.social3

import agents.ClientAgent
import app.session2.AppComponent
import com.netflix.games.social.FriendsUtil
import com.netflix.mediaclient.service.NetflixPlatformProvider

object  SocialSessionFactory {

    fun createSession(): SocialRepoImpl{
        val clientAgent = NetflixPlatformProvider.netflixPlatform
            ?.agentRegistry
            ?.getAgent(ClientAgent::class.java) as? ClientAgent

        // requireNotNull makes a registry without an AppComponent fail with
        // IllegalArgumentException rather than the platform error below, so appComponent is null
        // only when the platform or registry is null.
        val appComponent = NetflixPlatformProvider.netflixPlatform
            ?.agentRegistry
            ?.let { requireNotNull(it.getAgent(AppComponent::class.java)) as AppComponent }

        if (clientAgent ==  null) {
            throw IllegalStateException("PLATFORM_NOT_INITIALIZED" )
        }

        if (appComponent ==  null) {
            throw IllegalStateException("PLATFORM_NOT_INITIALIZED" )
        }

        FriendsUtil.isFeatureEnabled()

        return SocialRepoImpl(clientAgent.appStore, appComponent)
    }
}
