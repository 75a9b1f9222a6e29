package app.achievements.db

import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * Access to achievement_table. The queries that observe the table stand in AchievementDaoKt.
 */
interface AchievementDao {
    /** Counts one more unlock attempt for each named entry of the profile that is in [targetState]. */
    suspend fun updateAchievementStates(
        profileGuid: String,
        achievementEntries: List<String>,
        targetState: Int = AchievementState.LOCKED_AWAIT_SERVER_UNLOCK.code
    )

    /** Writes the entries, merged with the stored rows as mergeEntries does. */
    suspend fun insertAchievements(entries: Array<AchievementEntry>)

    /** Counts one more read-receipt attempt for each named entry of the profile that is in [targetState]. */
    suspend fun clearAchievements(
        profileGuid: String,
        idList: List<String>,
        targetState: Int = AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.code
    )

    suspend fun queryByName(profileGuid: String): List<AchievementEntry>

    suspend fun findIn(profileGuid: String, names: List<String>): List<AchievementEntry>

    /** The profiles that have stored entries. */
    suspend fun loadAll(): List<String>

    /** Whether any entry is stored. */
    suspend fun loadIds(): Boolean

    suspend fun deleteById(profileGuid: String, name: String): Int

    /** Writes the entries as they are, replacing stored rows. */
    suspend fun insertAll(vararg entries: AchievementEntry)
}
