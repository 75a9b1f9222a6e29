/*
 * Suspend function object that, given a DatabaseScope, observes the player that observePlayer
 * returns for firstId and secondId.
 */
package playerdb

import kotlinx.coroutines.flow.Flow
import com.netflix.games.social.db.observePlayer
import app.model2.SocialPlayer

class PlayerPairLookupLambda(
  val firstId: String,
  val secondId: String,
) : suspend (DatabaseScope) -> Flow<SocialPlayer?> {
  /**
   * The scope must be a SocialPlayerDaoImpl, or the cast throws.
   */
  override suspend fun invoke(dao: DatabaseScope): Flow<SocialPlayer?> =
    (dao as SocialPlayerDaoImpl).observePlayer(firstId, secondId)
}
