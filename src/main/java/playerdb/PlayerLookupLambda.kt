/*
 * Holds a player id as a suspend function that, given a DatabaseScope, returns the notification
 * flow observed for that id.
 */
package playerdb

import kotlinx.coroutines.flow.Flow
import com.netflix.games.social.db.observeNotifications
import app.social.notifications.SocialNotificationData

class PlayerLookupLambda(private val id: String) : suspend (DatabaseScope) -> Flow<List<SocialNotificationData>> {
  /**
   * The scope must be a SocialPlayerDaoImpl, or the cast throws ClassCastException.
   */
  override suspend fun invoke(dao: DatabaseScope): Flow<List<SocialNotificationData>> =
      (dao as SocialPlayerDaoImpl).observeNotifications(id)
}
