/*
 * Runs a prepared Room query and collects the first column of every result row into a list of
 * strings. The cursor is closed and the query released afterwards, whether reading succeeds or
 * not.
 */
package app.achievements.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

class NameListQuery implements Callable<List<String>> {
    final RoomSQLiteQuery query;
    final AchievementDaoImpl database;

    @NonNull
    @Override
    public List<String> call() {
        Cursor result = DBUtil.query(database.database, query, false, null);
        try {
            // Capacity equals the row count; no rows give an empty list.
            List<String> list = new ArrayList<>(result.getCount());
            while(result.moveToNext()) {
                // Column 0 is read by position, not name, so the wanted value must be selected
                // first; any further columns are ignored, and there is no isNull check.
                String stringValue = result.getString(0);
                list.add(stringValue);
            }
            return list;
        } finally {
            // Both calls run on every exit, normal or exceptional.
            result.close(); query.release();
        }
    }

    public NameListQuery(AchievementDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }
}
