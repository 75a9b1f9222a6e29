package playerdb

import kotlinx.coroutines.flow.Flow
import app.model2.SocialPlayer

class PlayerPairLookupLambda(
  val firstId: String,
  val secondId: String,
) {
  /**
   * Casts dao to SocialPlayerDaoImpl, so other DatabaseScope types throw ClassCastException.
   */
  public suspend operator fun invoke(dao: DatabaseScope): Flow<SocialPlayer> =
    com.netflix.games.social.db.ReactiveQueries.observePlayer(dao as SocialPlayerDaoImpl, firstId, secondId)
}
