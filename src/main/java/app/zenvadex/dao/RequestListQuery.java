package app.zenvadex.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.QueryUtil;

/**
 * The query must select profile_guid, slot_id, request_uuid and type at columns 0..3, in that
 * order.
 */
class RequestListQuery implements Callable<List<RequestEntryKey>> {
  final RoomSQLiteQuery statement;
  final RequestDao dao;

  public RequestListQuery(RequestDao dao0, RoomSQLiteQuery statement0) {
    this.dao = dao0;
    this.statement = statement0;
  }

  @Override
  @NonNull
  public List<RequestEntryKey> call() {
    final Cursor cursor = QueryUtil.query(dao.database, statement, false, null);
    try {
      // Sized to the row count so the list does not grow while rows are added.
      final List<RequestEntryKey> result = new ArrayList<RequestEntryKey>(cursor.getCount());
      while (cursor.moveToNext()) {
        final RequestEntryKey item;
        final String _tmpProfileGuid;
        _tmpProfileGuid = cursor.getString(0);
        final String _tmpSlotId;
        _tmpSlotId = cursor.getString(1);
        final String _tmpRequestUuid;
        _tmpRequestUuid = cursor.getString(2);
        final int _tmpType;
        _tmpType = cursor.getInt(3);
        // Constructor order differs from column order: type comes second.
        item = new RequestEntryKey(_tmpProfileGuid,_tmpType,_tmpSlotId,_tmpRequestUuid);
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
