/*
 * Runs a bound query and reports whether its first row's first column holds a non-zero integer.
 */
package app.achievements.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class FirstBooleanQuery implements Callable<Boolean> {
    final AchievementDaoImpl database;
    final RoomSQLiteQuery query;

    public FirstBooleanQuery(final AchievementDaoImpl database, final RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @NonNull
    @Override
    public Boolean call() {
        final Cursor cursor = androidx.room.util.DBUtil.query(this.database.database, this.query, false, null);
        try {
            if (cursor.moveToFirst()) {
                // For example, 1 or 5 gives true and 0 gives false.
                return cursor.getInt(0) != 0;
            }
            // An empty result is reported as false.
            return false;
        }
        finally {
            cursor.close();
            // Releases the query after every call, so an instance is single-use.
            this.query.release();
        }
    }
}
