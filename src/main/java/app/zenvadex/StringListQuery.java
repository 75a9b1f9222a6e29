/*
 * Returns the first column of every row as a list of strings in cursor order, and an empty list
 * when the query has no rows. The cursor is closed and the query released in finally, even when
 * reading throws.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

class StringListQuery implements Callable<List<String>> {
    final androidx.room.RoomSQLiteQuery statement;
    final SlotDaoImpl dao;

    public StringListQuery(SlotDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override @NonNull
    public List<String> call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // The list is presized to the cursor's row count.
            final List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String item;
                // Unlike SingleStringQuery, this read has no isNull check before getString.
                item = cursor.getString(0);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
