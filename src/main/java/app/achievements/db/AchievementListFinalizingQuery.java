/*
 * Evaluates a bound Room query against the DAO's database and builds one AchievementEntry per row,
 * in cursor order. Each column is located by name up front. Each row is then decoded: nullable
 * columns are checked with isNull first, and the type and state integers are mapped to enums. The
 * cursor is closed inside call(), while releasing the query is left to finalize, so one instance
 * can be called repeatedly.
 */
package app.achievements.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AchievementListFinalizingQuery implements Callable<List<AchievementEntry>> {
    final AchievementDaoImpl database;
    /**
     * Bound by the caller before construction; released only when this object is finalized.
     */
    final RoomSQLiteQuery query;

    public AchievementListFinalizingQuery(final AchievementDaoImpl database, final RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @NonNull
    @Override
    public List<AchievementEntry> call() {
        // Acquired outside the try, so a failing query leaves nothing to close.
        final Cursor cursor = androidx.room.util.DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Resolving names to positions once keeps the per-row work to plain index reads. An
            // unknown column name throws IllegalArgumentException here.
            final int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
            final int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locked_description");
            final int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unlocked_description");
            final int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locked_icon_url");
            final int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unlocked_icon_url");
            final int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unlock_timestamp");
            final int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notification_timestamp");
            final int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "remote_create_timestamp");
            final int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "achievement_type");
            final int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stat_name");
            final int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stat_threshold_value");
            final int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unlock_retry_count");
            final int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notify_retry_count");
            final int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locked_sort_order");
            // Preallocated to the cursor's row count. Zero rows gives an empty list.
            final ArrayList<AchievementEntry> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // These two columns are read directly, with no NULL branch.
                final String string = cursor.getString(columnIndexOrThrow);
                final String string2 = cursor.getString(columnIndexOrThrow2);
                // Each optional string follows the same pattern: NULL becomes null, anything else
                // is read as text.
                String string3;
                if (cursor.isNull(columnIndexOrThrow3)) {
                    string3 = null;
                }
                else {
                    string3 = cursor.getString(columnIndexOrThrow3);
                }
                String string4;
                if (cursor.isNull(columnIndexOrThrow4)) {
                    string4 = null;
                }
                else {
                    string4 = cursor.getString(columnIndexOrThrow4);
                }
                String string5;
                if (cursor.isNull(columnIndexOrThrow5)) {
                    string5 = null;
                }
                else {
                    string5 = cursor.getString(columnIndexOrThrow5);
                }
                String string6;
                if (cursor.isNull(columnIndexOrThrow6)) {
                    string6 = null;
                }
                else {
                    string6 = cursor.getString(columnIndexOrThrow6);
                }
                String string7;
                if (cursor.isNull(columnIndexOrThrow7)) {
                    string7 = null;
                }
                else {
                    string7 = cursor.getString(columnIndexOrThrow7);
                }
                // Boxed Long keeps NULL distinct from any stored number, including 0.
                Long value;
                if (cursor.isNull(columnIndexOrThrow8)) {
                    value = null;
                }
                else {
                    value = cursor.getLong(columnIndexOrThrow8);
                }
                Long value2;
                if (cursor.isNull(columnIndexOrThrow9)) {
                    value2 = null;
                }
                else {
                    value2 = cursor.getLong(columnIndexOrThrow9);
                }
                Long value3;
                if (cursor.isNull(columnIndexOrThrow10)) {
                    value3 = null;
                }
                else {
                    value3 = cursor.getLong(columnIndexOrThrow10);
                }
                // The integer indexes AchievementType.values(), e.g. 0 gives the first declared
                // constant. An out-of-range code throws and aborts the whole result.
                final AchievementType achievementTypeFromInt = AchievementType.values()[cursor.getInt(columnIndexOrThrow11)];
                final String string8;
                if (cursor.isNull(columnIndexOrThrow12)) {
                    string8 = null;
                }
                else {
                    string8 = cursor.getString(columnIndexOrThrow12);
                }
                // Read as a primitive long with no NULL branch.
                final long long1 = cursor.getLong(columnIndexOrThrow13);
                // The lookup returns null for a code it does not recognise. That case is turned
                // into an IllegalStateException, which discards every row mapped so far.
                final AchievementState achievementStateFromInt = AchievementStateLookup.getState(cursor.getInt(columnIndexOrThrow14));
                if (achievementStateFromInt == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
                }
                final int int1 = cursor.getInt(columnIndexOrThrow15);
                final int int2 = cursor.getInt(columnIndexOrThrow16);
                // Positional constructor call: the order of the seventeen values must track the
                // constructor, and neighbouring values of equal type would not be caught by the
                // compiler if swapped.
                list.add(new AchievementEntry(string, string2, string3, string4, string5, string6, string7, value, value2, value3, achievementTypeFromInt, string8, long1, achievementStateFromInt, int1, int2, cursor.getInt(columnIndexOrThrow17)));
            }
            return list;
        }
        finally {
            // Closes the cursor even when a row throws; the query itself is kept for later calls.
            cursor.close();
        }
    }

    // The query is released only once this callable is garbage-collected.
    @Override
    public void finalize() {
        // Returns the query to Room's shared pool once nothing references this callable.
        this.query.release();
    }
}
