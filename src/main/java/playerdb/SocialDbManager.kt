/*
 * Implements SocialRepository on a Room database. Every method first suspends in getDatabase to
 * get the SocialDatabase. It then either calls a playerDao method or runs its own query over
 * social_player_table, filtered by profile_guid. Write methods pass eventHandler, the forwarder
 * given to the constructor, into the DAO. The three observe methods return flows that restart
 * their lookup each time the DatabaseEmitter flow emits.
 */
package playerdb

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.graphql2.SocialPlayerEntry2
import app.social.notifications.SocialNotificationData
import app.social3.SocialEventForwarder
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabase
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialPlayersFetchAndRelease
import com.netflix.games.social.db.getNotifications
import com.netflix.mediaclient.Log
import dbsecurity.FileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import androidx.room.util.createCancellationSignal

class SocialDbManager(val context: Context, socialEventHandler: SocialEventForwarder) : SocialRepository {

    companion object {
        const val DB_VERSION = 0
    }

    var database: SocialDatabase? = null
    /**
     * Same object as the constructor's forwarder, typed as SocialEventHandler; every write method
     * hands it to the DAO.
     */
    val eventHandler: SocialEventHandler = socialEventHandler
    val keyStore = FileStore(context, "social_db_encryption_key")
    val mutex = Mutex()

    /**
     * Logs the profile's stored rows first, which runs a full query of its own, then returns the
     * profile's notifications through the getNotifications extension.
     */
    override suspend fun clearPlayers(profileGuid: String): List<SocialNotificationData> {
        logEntries(profileGuid, "getNotifications")
        return getDatabase().playerDao().getNotifications(profileGuid)
    }

    override suspend fun loadPlayers(profileGuid: String): List<SocialPlayerEntry> {
        // The cast throws ClassCastException if playerDao returns another SocialPlayerDao type; it
        // is needed to reach the db field.
        val dao = getDatabase().playerDao() as SocialPlayerDaoImpl
        // The 1 is the count of bind arguments, and the single placeholder is filled by index 1
        // below, since binding is 1-based.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? ", 1)
        query.bindString(1, profileGuid)
        val cancellationSignal = createCancellationSignal()
        // false means the read runs outside a transaction; the cancellation signal lets cancelling
        // the calling coroutine abort the running query.
        return CoroutinesRoom.execute(dao.db, false, cancellationSignal, SocialPlayersFetchAndRelease(dao, query))
    }

    override suspend fun logEntries(profileGuid: String?, source: String) {
        // A null profile logs nothing and runs no query.
        if (profileGuid == null) {
            return
        }
        val dao = getDatabase().playerDao() as SocialPlayerDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? ", 1)
        query.bindString(1, profileGuid)
        val cancellationSignal = createCancellationSignal()
        val entries: List<SocialPlayerEntry> =
            CoroutinesRoom.execute(dao.db, false, cancellationSignal, SocialPlayersFetchAndRelease(dao, query))
        // For example, three stored rows give one summary line with entries.size = 3, followed by
        // three per-row lines.
        Log.debug("nf_socialDbManager", "profileGuid = " + profileGuid + ", entries.size = " + entries.size + ", source = " + source)
        for (entry in entries) {
            Log.debug("nf_socialDbManager", " " + entry.ucid + ":  " + entry.relationship + ", " + entry.notificationState + " -- " + entry.handle + " ")
        }
    }

    /**
     * flatMapLatest cancels the previous inner lookup whenever the DatabaseEmitter flow emits
     * again, so collectors see results only from the latest emission.
     */
    override fun observePlayer(profileGuid: String, playerUcid: String) =
        flow(DatabaseEmitter(this)).flatMapLatest(PlayerPairLookupLambda(profileGuid, playerUcid))

    override fun observePlayers(profileGuid: String) =
        flow(DatabaseEmitter(this)).flatMapLatest(PlayerLookupLambda(profileGuid))

    override fun observeRelationship(profileGuid: String, socialRelationship: PresenceType) =
        flow(DatabaseEmitter(this)).flatMapLatest(RelationshipQueryLambda(profileGuid, socialRelationship))

    override suspend fun saveEntries(entries: List<SocialPlayerEntry2>) {
        getDatabase().playerDao().insertEntries(entries, eventHandler)
    }

    override suspend fun saveEvent(event: SocialPlayerEntry2) {
        getDatabase().playerDao().insertEvent(event, eventHandler)
    }

    /**
     * Title and app id are passed as null, so only the presence and its timestamp come from the
     * caller.
     */
    override suspend fun updatePresence(profileGuid: String, ucid: String, presence: PresenceStatus, presenceTimestamp: Long) {
        getDatabase().playerDao().insertPlayer(profileGuid, ucid, presence, presenceTimestamp, null, null, eventHandler)
    }

    override suspend fun updateRelationship(profileGuid: String, ucid: String, relationship: PresenceType) {
        getDatabase().playerDao().insertRelationship(profileGuid, ucid, relationship, eventHandler)
    }

    override suspend fun handleNotifications(profileGuid: String, notifications: List<SocialNotificationData>) {
        // This log line reads element 0 when there is one, and logs null for an empty list.
        Log.debug("nf_socialDbManager", "onNotified " + notifications.size + ", " + notifications.firstOrNull()?.notificationType + ":" + notifications.firstOrNull()?.socialPlayer)
        getDatabase().playerDao().insertNotifications(profileGuid, notifications, eventHandler)
    }

    /**
     * Each repository call suspends here first. The open step runs in OpenDatabaseBlock under the
     * context returned by Dispatchers.Default.
     */
    suspend fun getDatabase(): SocialDatabase = withContext(Dispatchers.Default, OpenDatabaseBlock(this))
}
