/*
 * Suspend function object that, given a DatabaseScope, observes the player list that
 * observePlayers returns for id and relationship.
 */
package playerdb

import kotlinx.coroutines.flow.Flow
import com.netflix.games.social.db.observePlayers
import app.model2.SocialPlayer

class RelationshipQueryLambda(
  val id: String,
  val relationship: PresenceType,
) : suspend (DatabaseScope) -> Flow<List<SocialPlayer>> {
  /**
   * The scope must be a SocialPlayerDaoImpl, or the cast throws.
   */
  override suspend fun invoke(dao: DatabaseScope): Flow<List<SocialPlayer>> =
    (dao as SocialPlayerDaoImpl).observePlayers(id, relationship)
}
