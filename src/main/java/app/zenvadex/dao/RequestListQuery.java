/*
 * Reads every row of RequestDao.getAll's query into a list of RequestEntryKeyFields, one item per
 * row in cursor order, which is sequential_id order. An empty table gives an empty list, not null.
 */
package app.zenvadex.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

class RequestListQuery implements Callable<List<RequestEntryKeyFields>> {
  final RoomSQLiteQuery statement;
  final RequestDao dao;

  public RequestListQuery(RequestDao dao0, RoomSQLiteQuery statement0) {
    this.dao = dao0;
    this.statement = statement0;
  }

  @Override
  @NonNull
  public List<RequestEntryKeyFields> call() {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // The list is sized up front to the cursor's row count.
      final List<RequestEntryKeyFields> result = new ArrayList<RequestEntryKeyFields>(cursor.getCount());
      while (cursor.moveToNext()) {
        final RequestEntryKeyFields item;
        final String _tmpProfileGuid;
        // Columns are read by position, so this depends on getAll selecting profile_guid, slot_id,
        // request_uuid and type in exactly that order.
        _tmpProfileGuid = cursor.getString(0);
        final String _tmpSlotId;
        _tmpSlotId = cursor.getString(1);
        final String _tmpRequestUuid;
        _tmpRequestUuid = cursor.getString(2);
        final int _tmpType;
        _tmpType = cursor.getInt(3);
        item = new RequestEntryKeyFields(_tmpProfileGuid,_tmpSlotId,_tmpRequestUuid,_tmpType);
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
      // Returns the query to Room, so call should run only once per instance.
      statement.release();
    }
  }
}
