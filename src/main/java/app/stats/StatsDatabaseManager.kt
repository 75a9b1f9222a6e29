/*
 * Creates the Room stats database once through statsDatabaseCreator and a FileStore, then runs
 * stat inserts, deletes and queries against it. getDatabase serializes creation behind a mutex and
 * caches the instance in database. It first deletes the stats_db file when nothing is cached and
 * no key is stored. insertStat loads stats first, so the optional listener sees them before the
 * write. Reads use hand-built RoomSQLiteQuery cursors, and writes use the DAO's adapters inside
 * explicit transactions.
 */
package app.stats

import android.content.Context
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.mediaclient.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import statslogging.StatsLogger
import dbsecurity.DatabaseSecurity
import dbsecurity.FileStore

/**
 * Manages access to the stats database. An optional listener is given the stats
 * loaded before each update.
 */
internal class StatsDatabaseManager(
    private val context: Context,
    private val listener: StatsLogger?,
    private val statsDatabaseCreator: (DatabaseSecurity, String) -> StatsDatabase
) {
    /**
     * The default creator casts the security object to FileStore and passes the Room builder
     * through its encrypt call before building.
     */
    constructor(context: Context, statsLogger: StatsLogger) : this(
        context,
        statsLogger,
        { databaseSecurity, dbName ->
            (databaseSecurity as FileStore).encrypt(Room.databaseBuilder(context, StatsDatabase::class.java, dbName)).build() as StatsDatabase
        }
    )

    private var database: StatsDatabase? = null

    /**
     * Stores under the alias stats_encryption_key. getDatabase checks hasKey on it to decide
     * whether to delete the existing database file.
     */
    private val databaseSecurity = FileStore(context, "stats_encryption_key")
    private val mutex = Mutex()

    /**
     * Loads one profile's stats, or all stats when profileGuid is null, before inserting. It then
     * returns insertAndReturnId's value as an Int.
     */
    fun insertStat(stat: Stat): Int {
        loadStats(stat.profileGuid)

        val dao = getDatabase().statsDao() as StatDao_Impl
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            val count = dao.insertionAdapter.insertAndReturnId(stat).toInt()
            dao.db.setTransactionSuccessful()
            return count
        } finally {
            // Runs even when the insert throws. Without setTransactionSuccessful, the transaction
            // is rolled back.
            dao.db.endTransaction()
        }
    }

    /** Deletes the stat's row, and returns the number of rows deleted: 0 when it was gone. */
    fun deleteStat(stat: Stat): Int {
        val dao = getDatabase().statsDao() as StatDao_Impl
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            val count = dao.deletionAdapter.handle(stat)
            dao.db.setTransactionSuccessful()
            return count
        } finally {
            dao.db.endTransaction()
        }
    }

    fun getDatabase(): StatsDatabase {
        // Blocks the calling thread until the lock is free and the database exists. The mutex
        // makes concurrent first calls create only one instance.
        return runBlocking(Dispatchers.IO) {
              mutex.withLock {
                // The check is skipped once database is set, so the delete can only happen before
                // the first successful creation.
                if (database == null && !databaseSecurity.hasKey()) {
                    Log.verbose("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                    context.deleteDatabase(databaseName)
                }

                 // If the creator throws, database stays null, and the next call repeats the key
                 // check and the creation.
                 return@runBlocking database ?: statsDatabaseCreator(
                     databaseSecurity,
                     databaseName
                 ).apply {
                     database = this
                 }
              }
            }
        }


     /**
      * Passes the loaded list to the listener, including an empty one. Without a listener, the
      * read result is discarded.
      */
     internal fun loadStats(profileGuid: String?) {
        val dao = getDatabase().statsDao() as StatDao_Impl
        val allStats = if (profileGuid != null) {
            // Get stats for specific profile
            dao.getStatsForProfile(profileGuid)
        } else {
            // Get all stats, oldest first
            val query = RoomSQLiteQuery.acquire("SELECT * FROM stats_table ORDER BY timestamp", 0)
            dao.db.assertNotSuspendingTransaction()
            val cursor = query(dao.db, query, false, null)
            try {
                val uniqueKeyIndex = getColumnIndexOrThrow(cursor, "unique_key")
                val profileGuidIndex = getColumnIndexOrThrow(cursor, "profile_guid")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val valueIndex = getColumnIndexOrThrow(cursor, "value")
                val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
                val retriesIndex = getColumnIndexOrThrow(cursor, "retries")
                val firstSyncTimestampIndex = getColumnIndexOrThrow(cursor, "first_sync_timestamp")
                val stats = ArrayList<Stat>(cursor.count)
                while (cursor.moveToNext()) {
                    stats.add(
                        Stat(
                            cursor.getString(uniqueKeyIndex),
                            cursor.getString(profileGuidIndex),
                            cursor.getString(nameIndex),
                            cursor.getLong(valueIndex),
                            cursor.getLong(timestampIndex),
                            cursor.getInt(retriesIndex),
                            cursor.getLong(firstSyncTimestampIndex)
                        )
                    )
                }
                stats
            } finally {
                // Closing the cursor and releasing the acquired query happen even when reading a
                // row throws.
                cursor.close()
                query.release()
            }
        }
        if (listener != null) {
            (listener as StatsLogger).onStatsLoaded(allStats)
        }
    }

 /**
  * Returns at most 25 of the profile's stats, oldest first. For example, 40 rows yield the 25
  * earliest, and an unknown profile yields an empty list. It does not notify the listener.
  */
 fun getProfileStats(profileGuid: String): ArrayList<Stat> {
        // Get the oldest stats of this profile, at most 25
        val dao = getDatabase().statsDao() as StatDao_Impl
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?",
            2
        )
        // Bind positions are 1-based: position 1 fills profile_guid and position 2 fills the
        // LIMIT.
        query.bindString(1, profileGuid)
        query.bindLong(2, 25)
        dao.db.assertNotSuspendingTransaction()
        val cursor = query(dao.db, query, false, null)
        try {
            val uniqueKeyIndex = getColumnIndexOrThrow(cursor, "unique_key")
            val profileGuidIndex = getColumnIndexOrThrow(cursor, "profile_guid")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val valueIndex = getColumnIndexOrThrow(cursor, "value")
            val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
            val retriesIndex = getColumnIndexOrThrow(cursor, "retries")
            val firstSyncTimestampIndex = getColumnIndexOrThrow(cursor, "first_sync_timestamp")
            val stats = ArrayList<Stat>(cursor.count)
            while (cursor.moveToNext()) {
                stats.add(
                    Stat(
                        cursor.getString(uniqueKeyIndex),
                        cursor.getString(profileGuidIndex),
                        cursor.getString(nameIndex),
                        cursor.getLong(valueIndex),
                        cursor.getLong(timestampIndex),
                        cursor.getInt(retriesIndex),
                        cursor.getLong(firstSyncTimestampIndex)
                    )
                )
            }
            return stats
        } finally {
            cursor.close()
            query.release()
        }
    }

    companion object {
        /**
         * Passed both to statsDatabaseCreator and to Context.deleteDatabase, so getDatabase
         * deletes the same file it then creates.
         */
        private const val databaseName: String = "stats_db"
    }

}
