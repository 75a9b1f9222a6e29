/*
 * Returns the first column of the first row as a String, or null when the result has no rows or
 * that value is NULL. The cursor and query are closed and released in finally.
 */
package app.zenvadex;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

class SingleStringQuery implements Callable<String> {
    final androidx.room.RoomSQLiteQuery statement;
    final SlotDaoImpl dao;

    public SingleStringQuery(SlotDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override public String call() {
        String result = null;
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // The && short-circuits, so isNull is never called on an empty cursor.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return result;
    }
}
