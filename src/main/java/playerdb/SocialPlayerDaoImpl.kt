/*
 * Implements SocialPlayerDao over a Room database. Each write method wraps the interface's own
 * default body in db.withTransaction, so the writes in one call commit together or roll back
 * together. getPlayer reads one row by profile and ucid through CoroutinesRoom.execute. The
 * companion turns stored presence strings back into PresenceStatus values and throws on anything
 * it does not recognise. The query text and the presence strings are held encoded and pass through
 * adjustValue at run time.
 */
package playerdb

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityInsertionAdapter
import androidx.room.withTransaction
import app.graphql2.SocialPlayerEntry2
import app.social.notifications.SocialNotificationData
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabase
import com.netflix.games.social.db.SocialPlayerEntry
import com.unity3d.player.UnityPlayerActivity
import androidx.room.util.createCancellationSignal

class SocialPlayerDaoImpl(socialDatabase: SocialDatabase) : SocialPlayerDao {
    @JvmField
    val converter = SocialUtils()
    /**
     * Exposed as a public JVM field so SocialDbManager can pass it straight to
     * CoroutinesRoom.execute.
     */
    @JvmField
    val db: RoomDatabase = socialDatabase
    val insertAdapter: EntityInsertionAdapter<SocialPlayerEntry> = SocialPlayerInsertAdapter(this, socialDatabase)

    init {
        SchemaCallback(this, socialDatabase)
    }

    companion object {
    // Maps a stored presence name back to its enum value.
    @JvmStatic
    fun toPresenceStatus(dao: SocialPlayerDaoImpl, value: String): PresenceStatus {
        // value must equal one of the two adjustValue results exactly, since the match is
        // case-sensitive string equality; anything else throws IllegalArgumentException whose
        // message ends with value.
        return when (value) {
            UnityPlayerActivity.adjustValue("213E21282024") -> PresenceStatus.ONLINE
            UnityPlayerActivity.adjustValue("21362B2D272F22") -> PresenceStatus.OFFLINE
            else -> throw IllegalArgumentException(
                UnityPlayerActivity.adjustValue("2D1103461A41040A1C18151F154E170609070B50190E4E0409101F4250180F050F08121C4E060C0D1B045D45") + value
            )
        }
    }
    }

    override suspend fun insertEvent(event: SocialPlayerEntry2, socialEventHandler: SocialEventHandler) =
        db.withTransaction { super.insertEvent(event, socialEventHandler) }

    suspend fun getPlayer(profileGuid: String, ucid: String): SocialPlayerEntry? {
        // The 2 is the bind count: index 1 takes profileGuid and index 2 takes ucid, so the
        // query's placeholders must keep that order.
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E1208061B0F1C321102001E000031040C03020447323A2B2228411E1308031B021532061B0803454F4E4F4D20202547101107144D5C4E5E"),
            2
        )
        query.bindString(1, profileGuid)
        query.bindString(2, ucid)
        val cancellationSignal = createCancellationSignal()
        // Cancelling the caller's coroutine cancels the query through the signal.
        return CoroutinesRoom.execute(db, false, cancellationSignal, PlayerEntryQuery(this, query))
    }

    /**
     * If the default body throws partway through the list, withTransaction rolls back the writes
     * it made so far.
     */
    override suspend fun insertEntries(entries: List<SocialPlayerEntry2>, socialEventHandler: SocialEventHandler) =
        db.withTransaction { super.insertEntries(entries, socialEventHandler) }

    override suspend fun insertPlayer(
        profileGuid: String,
        ucid: String,
        presence: PresenceStatus,
        presenceTimestamp: Long?,
        presenceAppTitle: String?,
        presenceAppId: Int?,
        socialEventHandler: SocialEventHandler
    ) = db.withTransaction {
        super.insertPlayer(profileGuid, ucid, presence, presenceTimestamp, presenceAppTitle, presenceAppId, socialEventHandler)
    }

    override suspend fun insertRelationship(
        profileGuid: String,
        ucid: String,
        relationship: PresenceType,
        socialEventHandler: SocialEventHandler
    ) = db.withTransaction { super.insertRelationship(profileGuid, ucid, relationship, socialEventHandler) }

    override suspend fun insertNotifications(
        profileGuid: String,
        notifications: List<SocialNotificationData>,
        socialEventHandler: SocialEventHandler
    ) = db.withTransaction { super.insertNotifications(profileGuid, notifications, socialEventHandler) }
}
