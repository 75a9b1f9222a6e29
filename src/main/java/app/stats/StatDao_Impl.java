package app.stats;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.progression.stats.db.Stat;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's DAO of stats_table: the database, one adapter for each write, and the profile query.
 */
public final class StatDao_Impl implements StatDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<Stat> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Stat> deletionAdapter;
    public final SharedSQLiteStatement updateCountStatement;

    public StatDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, Stat stat) {
                statement.bindString(1, stat.getUniqueKey());
                statement.bindString(2, stat.getProfileGuid());
                statement.bindString(3, stat.getName());
                statement.bindLong(4, stat.getValue());
                statement.bindLong(5, stat.getDelta());
                statement.bindLong(6, stat.getCount());
                statement.bindLong(7, stat.getUpdatedAt());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Stat>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `stats_table` WHERE `unique_key` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, Stat stat) {
                statement.bindString(1, stat.getUniqueKey());
            }
        };
        // Binds the retry count, the first failure's time and the stat's key, in that order.
        this.updateCountStatement = new SharedSQLiteStatement(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?";
            }
        };
    }

    @Override
    public List<Stat> getStatsForProfile(String profileGuid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp", 1);
        query.bindString(1, profileGuid);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            List<Stat> stats = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                stats.add(new Stat(
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "unique_key")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "value")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "retries")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "first_sync_timestamp"))));
            }
            return stats;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
