/*
 * Maps the rows of one bound Room query into a list of AchievementEntry objects, keeping cursor
 * order. Column positions are found by name before iteration. Each row then has its optional
 * columns checked with isNull, its type taken as an enum ordinal and its state passed through a
 * lookup. Cleanup is done entirely in call(): the cursor is closed and the query released on every
 * exit, so an instance should be called only once.
 */
package app.achievements.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AchievementListSnapshotQuery implements Callable<List<AchievementEntry>> {
    final AchievementDaoImpl database;
    /**
     * Owned by this callable and released inside call(), not at finalization.
     */
    final RoomSQLiteQuery query;

    public AchievementListSnapshotQuery(final AchievementDaoImpl database, final RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @NonNull
    @Override
    public List<AchievementEntry> call() {
        AchievementType achievementType;
        AchievementState state;
        // Outside the try: a query failure propagates with nothing to close or release.
        final Cursor cursor = androidx.room.util.DBUtil.query(database.database, query, false, null);
        try {
            // Resolved by name once; if any column is absent the call throws before reading rows.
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
            // Preallocated from the row count; an empty cursor yields an empty list.
            final ArrayList<AchievementEntry> collection = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // GUID and name skip the isNull check used for the optional columns.
                final String string = cursor.getString(columnIndexOrThrow);
                final String string2 = cursor.getString(columnIndexOrThrow2);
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
                // The three timestamps keep NULL as null by using boxed Long.
                Long n;
                if (cursor.isNull(columnIndexOrThrow8)) {
                    n = null;
                }
                else {
                    n = cursor.getLong(columnIndexOrThrow8);
                }
                Long n2;
                if (cursor.isNull(columnIndexOrThrow9)) {
                    n2 = null;
                }
                else {
                    n2 = cursor.getLong(columnIndexOrThrow9);
                }
                Long n3;
                if (cursor.isNull(columnIndexOrThrow10)) {
                    n3 = null;
                }
                else {
                    n3 = cursor.getLong(columnIndexOrThrow10);
                }
                // Ordinal decoding: code 1 gives the second AchievementType constant. An
                // out-of-range code throws, and the list built so far is dropped.
                achievementType = AchievementType.values()[cursor.getInt(columnIndexOrThrow11)];
                String string8;
                if (cursor.isNull(columnIndexOrThrow12)) {
                    string8 = null;
                }
                else {
                    string8 = cursor.getString(columnIndexOrThrow12);
                }
                // Threshold is read directly as a primitive long.
                final long long1 = cursor.getLong(columnIndexOrThrow13);
                // A code the lookup cannot map returns null, and the call then fails with
                // IllegalStateException.
                state = AchievementStateLookup.getState(cursor.getInt(columnIndexOrThrow14));
                if (state == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
                }
                final int int1 = cursor.getInt(columnIndexOrThrow15);
                final int int2 = cursor.getInt(columnIndexOrThrow16);
                // Values must follow the constructor's parameter order; same-typed neighbours
                // would compile even if swapped.
                collection.add(new AchievementEntry(string, string2, string3, string4, string5, string6, string7, n, n2, n3, achievementType, string8, long1, state, int1, int2, cursor.getInt(columnIndexOrThrow17)));
            }
            return collection;
        }
        finally {
            cursor.close();
            // Runs after the cursor is closed, on success or failure, returning the query to
            // Room's pool. Reusing this instance afterwards is not supported.
            query.release();
        }
    }
}
