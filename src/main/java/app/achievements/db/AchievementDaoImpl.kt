package app.achievements.db

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * Database access implementation for achievement entries; each operation runs in a transaction.
 */
internal class AchievementDaoImpl(val database: AchievementDatabase) : AchievementDao {
    val reporter = AchievementStateLookup()
    /**
     * Each statement helper receives this DAO as owner and shares its database.
     */
    val insertAdapter: EntityInsertionAdapter<AchievementEntry> = AchievementEntryInsertAdapter(this, database)
    val updateStatement: SharedSQLiteStatement = AchievementUpdateStatement(this, database)
    val resetStatement: SharedSQLiteStatement = AchievementResetStatement(this, database)
    val deleteStatement: SharedSQLiteStatement = AchievementDeleteStatement(this, database)

    /**
     * All updates run in one Room transaction, so an exception partway through rolls back every
     * change in the batch.
     */
    override suspend fun updateAchievementStates(
        profileGuid: String,
        achievementEntries: List<String>,
        targetState: Int
    ): Unit = database.withTransaction {
        updateEntries(this@AchievementDaoImpl, profileGuid, achievementEntries, targetState)
    }

    /**
     * The whole array is merged inside one transaction, so it becomes visible all at once or not
     * at all.
     */
    override suspend fun insertAchievements(entries: Array<AchievementEntry>) =
        database.withTransaction { mergeEntries(this@AchievementDaoImpl, entries) }

    /**
     * Same transactional guarantee as the update path: a failure leaves every listed entry
     * untouched.
     */
    override suspend fun clearAchievements(profileGuid: String, idList: List<String>, targetState: Int) =
        database.withTransaction { refreshEntries(this@AchievementDaoImpl, profileGuid, idList, targetState) }
}
