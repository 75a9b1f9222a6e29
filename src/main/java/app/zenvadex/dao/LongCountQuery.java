/*
 * Runs a prepared query and returns the long in the first column of its first row, or 0L when
 * there is no row; the cursor is closed and the query released even when reading fails.
 */
package app.zenvadex.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

class LongCountQuery implements Callable<Long> {
  final RoomSQLiteQuery statement;
  final RequestDao dao;

  public LongCountQuery(RequestDao dao0, RoomSQLiteQuery statement0) {
    this.dao = dao0;
    this.statement = statement0;
  }

  @Override
  @NonNull
  public Long call() {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
