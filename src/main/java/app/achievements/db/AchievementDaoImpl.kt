/*
 * Implements the achievement DAO on a Room database, pairing each operation with a helper
 * statement or callable that receives this object. Writes run inside database.withTransaction, or
 * through CoroutinesRoom.execute with its transaction flag set. Reads acquire a RoomSQLiteQuery,
 * bind its arguments by 1-based index, and run it through CoroutinesRoom.execute with the flag off
 * and a cancellation signal.
 */
package app.achievements.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.withTransaction
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * Database access implementation for achievement entries; each operation runs in a transaction.
 */
internal class AchievementDaoImpl(@JvmField val database: AchievementDatabase) : AchievementDao {
    @JvmField val reporter = AchievementStateLookup()
    /**
     * Each helper gets this instance and the database, so these statements are created once per
     * DAO instance.
     */
    @JvmField val insertAdapter: EntityInsertionAdapter<AchievementEntry> = AchievementEntryInsertAdapter(this, database)
    @JvmField val upsertAdapter: SharedSQLiteStatement = UnlockRetryCountUpdate(this, database)
    @JvmField val deleteAdapter: SharedSQLiteStatement = NotifyRetryCountUpdate(this, database)
    @JvmField val clearAdapter: SharedSQLiteStatement = AchievementDeleteStatement(this, database)

    /**
     * The whole update runs in one withTransaction block, so an exception from updateEntries rolls
     * back every row it changed.
     */
    override suspend fun updateAchievementStates(
        profileGuid: String,
        achievementEntries: List<String>,
        targetState: Int
    ): Unit = database.withTransaction {
        updateEntries(profileGuid, achievementEntries, targetState)
    }

    override suspend fun insertAchievements(entries: Array<AchievementEntry>) =
        database.withTransaction { mergeEntries(entries) }

    override suspend fun clearAchievements(profileGuid: String, idList: List<String>, targetState: Int) =
        database.withTransaction { refreshEntries(profileGuid, idList, targetState) }

    override suspend fun queryByName(profileGuid: String): List<AchievementEntry> {
        // The second argument of acquire is the number of arguments, which must match the binds
        // that follow: here only the profile id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM achievement_table WHERE profile_guid = ?", 1)
        query.bindString(1, profileGuid)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), AchievementEntryListQuery(this, query))
    }

    override suspend fun findIn(profileGuid: String, names: List<String>): List<AchievementEntry> {
        // The IN list is sized at runtime. For names [a, b], appendPlaceholders adds ?,? and the
        // query takes 3 arguments: the profile id at index 1 and the names at 2 and 3. An empty
        // list adds no placeholders and binds only the profile id.
        val builder = newStringBuilder().append("SELECT * FROM achievement_table WHERE profile_guid = ? AND name IN (")
        appendPlaceholders(builder, names.size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), names.size + 1)
        query.bindString(1, profileGuid)
        names.forEachIndexed { index, name -> query.bindString(index + 2, name) }
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), AchievementListQuery(this, query))
    }

    override suspend fun loadAll(): List<String> {
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT profile_guid FROM achievement_table", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), NameListQuery(this, query))
    }

    override suspend fun loadIds(): Boolean {
        // EXISTS yields a single row holding 1 when the table has any row and 0 when it is empty.
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM achievement_table)", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), FirstBooleanQuery(this, query))
    }

    /**
     * Passing true makes Room run the delete callable inside a transaction. The returned Int comes
     * from that callable.
     */
    override suspend fun deleteById(profileGuid: String, name: String): Int =
        CoroutinesRoom.execute(database, true, DeleteAchievementsCallable(this, profileGuid, name))

    override suspend fun insertAll(vararg entries: AchievementEntry) {
        // The spread copies the vararg entries into a new array before the insert transaction
        // receives it.
        CoroutinesRoom.execute(database, true, AchievementInsertTransaction(this, arrayOf(*entries)))
    }
}
