/*
 * Runs a prepared query and returns the integer in the first column of its first row, or 0 when
 * there is no row; RequestDao.getPending uses it for its row count.
 */
package app.zenvadex.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

class IntCountQuery implements Callable<Integer> {
  final RoomSQLiteQuery statement;
  final RequestDao dao;

  public IntCountQuery(RequestDao dao0, RoomSQLiteQuery statement0) {
    this.dao = dao0;
    this.statement = statement0;
  }

  @Override
  @NonNull
  public Integer call() {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      // Releasing hands the query back to Room, which may acquire it again elsewhere, so each
      // instance should be called once.
      statement.release();
    }
  }
}
