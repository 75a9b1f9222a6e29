/*
 * Builds the achievements repository, giving it the ClientAgent's disk cache only when the
 * platform provider and its agent registry supply one.
 */
package achievements2

import agents.ClientAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

object AchievementsRepoFactory {
  fun getRepository(): AchievementsRepositoryImpl {
    val netflixPlatform = NetflixPlatformProvider.netflixPlatform
    val gamesAgent = netflixPlatform?.agentRegistry?.getAgent(ClientAgent::class.java)
    val repo = if (gamesAgent is ClientAgent) {
      AchievementsRepositoryImpl(gamesAgent.diskCache)
    } else {
      // A null source makes the repository return empty lists, zero counts or nothing.
      AchievementsRepositoryImpl(null)
    }
    return repo
  }
}
