package playerdb

import kotlinx.coroutines.flow.Flow
import app.social.notifications.SocialNotificationData

class PlayerLookupLambda(private val id: String) {
  /**
   * dao must be a SocialPlayerDaoImpl; any other DatabaseScope throws ClassCastException.
   */
  public suspend operator fun invoke(dao: DatabaseScope): Flow<List<SocialNotificationData>> =
      com.netflix.games.social.db.ReactiveQueries.observeNotifications(dao as SocialPlayerDaoImpl, id)
}
