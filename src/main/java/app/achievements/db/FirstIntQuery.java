/*
 * Returns the first column of the first row of a bound query as an integer. The cursor is closed
 * per call, and the query is released only at finalization.
 */
package app.achievements.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class FirstIntQuery implements Callable<Integer> {
    final AchievementDaoImpl database;
    final RoomSQLiteQuery query;

    public FirstIntQuery(final AchievementDaoImpl database, final RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @NonNull
    @Override
    public Integer call() {
        final Cursor cursor = androidx.room.util.DBUtil.query(this.database.database, this.query, false, null);
        try {
            if (cursor.moveToFirst()) {
                // Later rows and columns are ignored.
                return cursor.getInt(0);
            }
            // An empty result yields 0, which cannot be told apart from a row holding 0.
            return 0;
        }
        finally {
            // Leaving the query bound here lets the same instance be called again.
            cursor.close();
        }
    }

    // The query is released only once this callable is garbage-collected.
    @Override
    public void finalize() {
        this.query.release();
    }
}
