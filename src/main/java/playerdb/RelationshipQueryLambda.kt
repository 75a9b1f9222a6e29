package playerdb

import kotlinx.coroutines.flow.Flow
import app.model2.SocialPlayer

class RelationshipQueryLambda(
  val id: String,
  val relationship: GameAdapter,
) {
  /**
   * Requires a SocialPlayerDaoImpl; passing another DatabaseScope throws ClassCastException.
   */
  public suspend operator fun invoke(dao: DatabaseScope): Flow<List<SocialPlayer>> =
    com.netflix.games.social.db.ReactiveQueries.observePlayers(dao as SocialPlayerDaoImpl, id, relationship)
}
