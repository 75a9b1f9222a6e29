/*
 * Maps one AchievementEntry onto the insert statement that Room's EntityInsertionAdapter prepares
 * from createQuery. Room calls bind for each entity, and bind fills 17 parameters by 1-based index
 * in column order. Each nullable field that is null becomes SQL NULL, and enum and Int fields are
 * converted to Long.
 */
package app.achievements.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.unity3d.player.UnityPlayerActivity

/**
 * Insert adapter that writes [AchievementEntry] rows.
 */
internal class AchievementEntryInsertAdapter(private val owner: AchievementDaoImpl, database: RoomDatabase) :
    EntityInsertionAdapter<AchievementEntry>(database) {
    /**
     * The statement text is produced at runtime by adjustValue. Its placeholders must appear in
     * the same order as the indexes bound below, or values land in the wrong columns.
     */
    override fun createQuery(): String = UnityPlayerActivity.adjustValue("273E3E243C35472A204E2228312220242052273E392E4E0106061A07151B04030409112D1A110F0D0B01474D121E020207070D023A151B190901420109041F0B1041011A081309170E5C0D0D01020C0016311408120D130E1506071F03014201120B1E011306040A3E0300010D0204111A08080B124210010E0D0A02012D0713020F31141509124210180F020E040E170A2F0402010F381000021041011B0F0B0A11052F1908030414111303000D4D0E0F08111B08190E001A08080B2D1A1900041D150608020E5C0D130B0C08111731131F040F15023A06071D08121A000A151242100C0206080213170315031531151E15170E5C0D121A00133A1C0F1D080142011411131A2F19091C04140D1D021432170F0D12001242101E150F1502055E0E05030D01020C3A000B041F18310208101C1A104101000E130C14172F1F041A131E3A11010503150E4D07091D0D1B08053112081706311F1F050B13074C52383121342B32474D4D424F415E425E4B5A5E515C524D514D58494D424F415E425E4B5A5E515C524D5148")

    // Translate AchievementEntry to actual statement
    override fun bind(statement: SupportSQLiteStatement, entry: AchievementEntry) {
        // profileGuid and name are non-null and go straight to parameters 1 and 2.
        statement.bindString(1, entry.profileGuid)
        statement.bindString(2, entry.name)
        val `_tmpTitle` = entry.title
        // Nullable text fields call bindNull when absent, so the stored column holds NULL rather
        // than any default text.
        if (`_tmpTitle` == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, `_tmpTitle`)
        }
        val `_tmpLockedDescription` = entry.lockedDescription
        if (`_tmpLockedDescription` == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, `_tmpLockedDescription`)
        }
        val `_tmpUnlockedDescription` = entry.unlockedDescription
        if (`_tmpUnlockedDescription` == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, `_tmpUnlockedDescription`)
        }
        val `_tmpLockedIconUrl` = entry.lockedIconUrl
        if (`_tmpLockedIconUrl` == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, `_tmpLockedIconUrl`)
        }
        val `_tmpUnlockedIconUrl` = entry.unlockedIconUrl
        if (`_tmpUnlockedIconUrl` == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, `_tmpUnlockedIconUrl`)
        }
        // Timestamps are nullable Longs. A missing unlock, notification or remote creation time is
        // stored as NULL, not as 0.
        val `_tmpUnlockTimestamp` = entry.unlockTimestamp
        if (`_tmpUnlockTimestamp` == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, `_tmpUnlockTimestamp`)
        }
        val `_tmpNotificationTimestamp` = entry.notificationTimestamp
        if (`_tmpNotificationTimestamp` == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, `_tmpNotificationTimestamp`)
        }
        val `_tmpRemoteCreateTimestamp` = entry.remoteCreateTimestamp
        if (`_tmpRemoteCreateTimestamp` == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, `_tmpRemoteCreateTimestamp`)
        }
        val `_tmpAchievementType` = entry.achievementType
        // The type is stored by enum ordinal, so reordering or inserting constants in that enum
        // changes how existing rows read back.
        statement.bindLong(11, `_tmpAchievementType`.ordinal.toLong())
        val `_tmpStatName` = entry.statName
        if (`_tmpStatName` == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, `_tmpStatName`)
        }
        // Int fields are widened to Long because bindLong is the only integer binder on the
        // statement.
        statement.bindLong(13, entry.statThresholdValue.toLong())
        val `_tmpState` = entry.state
        // State is stored by its code rather than its ordinal, matching the code lists that
        // AchievementStateCompanion checks against.
        statement.bindLong(14, `_tmpState`.code.toLong())
        statement.bindLong(15, entry.unlockRetryCount.toLong())
        statement.bindLong(16, entry.notifyRetryCount.toLong())
        statement.bindLong(17, entry.lockedSortOrder.toLong())
    }
}
