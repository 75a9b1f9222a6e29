package playerdb

import app.graphql2.SocialPlayerEntry2
import app.model2.SocialPlayer
import app.social.notifications.SocialNotificationData
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.flow.Flow

/**
 * The social players stored for each profile: what the server and the real-time events report,
 * and which of them still need a notification.
 */
interface SocialRepository {
    suspend fun clearPlayers(profileGuid: String): List<SocialNotificationData>

    suspend fun loadPlayers(profileGuid: String): List<SocialPlayerEntry>

    suspend fun logEntries(profileGuid: String?, source: String)

    fun observePlayer(profileGuid: String, playerUcid: String): Flow<SocialPlayer?>

    fun observePlayers(profileGuid: String): Flow<List<SocialNotificationData>>

    fun observeRelationship(profileGuid: String, socialRelationship: PresenceType): Flow<List<SocialPlayer>>

    suspend fun saveEntries(entries: List<SocialPlayerEntry2>)

    suspend fun saveEvent(event: SocialPlayerEntry2)

    suspend fun updatePresence(profileGuid: String, ucid: String, presence: PresenceStatus, presenceTimestamp: Long)

    suspend fun updateRelationship(profileGuid: String, ucid: String, relationship: PresenceType)

    suspend fun handleNotifications(profileGuid: String, notifications: List<SocialNotificationData>)
}
