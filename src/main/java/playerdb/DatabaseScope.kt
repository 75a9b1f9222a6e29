package playerdb

import app.graphql2.SocialPlayerEntry2
import app.social.notifications.SocialNotificationData
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.dispatchNotifications
import com.netflix.games.social.db.syncPlayer
import com.netflix.games.social.db.syncPlayers
import com.netflix.games.social.db.updatePresence
import com.netflix.games.social.db.updateRelationship

/**
 * The DAO of the social player table. Its writes run the table's functions in SocialPlayerDao.kt;
 * [SocialPlayerDaoImpl] wraps each in a transaction.
 */
interface DatabaseScope {
    suspend fun insertEvent(event: SocialPlayerEntry2, socialEventHandler: SocialEventHandler) =
        syncPlayer(event, socialEventHandler)

    suspend fun insertEntries(entries: List<SocialPlayerEntry2>, socialEventHandler: SocialEventHandler) =
        syncPlayers(entries, socialEventHandler)

    suspend fun insertPlayer(
        profileGuid: String,
        ucid: String,
        presence: PresenceStatus,
        presenceTimestamp: Long?,
        presenceAppTitle: String?,
        presenceAppId: Int?,
        socialEventHandler: SocialEventHandler
    ) = updatePresence(profileGuid, ucid, presence, presenceTimestamp, presenceAppTitle, presenceAppId, socialEventHandler)

    suspend fun insertRelationship(
        profileGuid: String,
        ucid: String,
        relationship: PresenceType,
        socialEventHandler: SocialEventHandler
    ) = updateRelationship(profileGuid, ucid, relationship, socialEventHandler)

    suspend fun insertNotifications(
        profileGuid: String,
        notifications: List<SocialNotificationData>,
        socialEventHandler: SocialEventHandler
    ) = dispatchNotifications(profileGuid, notifications, socialEventHandler)
}

typealias SocialPlayerDao = DatabaseScope
