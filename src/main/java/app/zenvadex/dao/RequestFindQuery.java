/*
 * Turns the result of RequestDao.findByKey's query into at most one RequestEntry. call runs the
 * bound query, looks up each column index by name and builds an entry from the first row, or
 * returns null when there is no row. The cursor is closed and the query released in every case,
 * including when a column is missing.
 */
package app.zenvadex.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class RequestFindQuery implements Callable<RequestEntry> {
  final RoomSQLiteQuery statement;

  final RequestDao dao;

  public RequestFindQuery(RequestDao dao0, RoomSQLiteQuery statement0) {
    this.dao = dao0;
    this.statement = statement0;
  }

  @Override
  public RequestEntry call() {
    final RoomDatabase __db = dao.database;
    final RoomSQLiteQuery _statement = statement;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up indices by name suits SELECT *, unlike RequestListQuery, which reads by
      // position, and getColumnIndexOrThrow throws at once if a column is absent.
      final int _cursorIndexOfSequentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequential_id");
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
      final int _cursorIndexOfBase64Content = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLocalSystemTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "local_system_time_ms");
      final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final RequestEntry _result;
      // Only the first row is read, which fits the LIMIT 1 in findByKey.
      if (_cursor.moveToFirst()) {
        final long _tmpSequentialId;
        _tmpSequentialId = _cursor.getLong(_cursorIndexOfSequentialId);
        final String _tmpProfileGuid;
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpSlotId;
        _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
        final String _tmpBase64Content;
        // content is the only column checked for NULL, which matches RequestInsertAdapter binding
        // NULL when base64Content is null; the other string columns are read directly.
        if (_cursor.isNull(_cursorIndexOfBase64Content)) {
          _tmpBase64Content = null;
        } else {
          _tmpBase64Content = _cursor.getString(_cursorIndexOfBase64Content);
        }
        final long _tmpLocalSystemTimeMs;
        _tmpLocalSystemTimeMs = _cursor.getLong(_cursorIndexOfLocalSystemTimeMs);
        final String _tmpRequestUuid;
        _tmpRequestUuid = _cursor.getString(_cursorIndexOfRequestUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Arguments follow the RequestEntry constructor order: sequential id, profile GUID, slot
        // id, content, local time in ms, request UUID and type.
        _result = new RequestEntry(_tmpSequentialId,_tmpProfileGuid,_tmpSlotId,_tmpBase64Content,_tmpLocalSystemTimeMs,_tmpRequestUuid,_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to Room, so call should run only once per instance.
      statement.release();
    }
  }
}
