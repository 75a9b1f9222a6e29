/*
 * Supplies the SQL for the DAO's reusable delete statement, matching on profile GUID, slot id and
 * request UUID; DeleteByKeyTransaction binds the three placeholders in that order.
 */
package app.zenvadex.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class RequestDeleteQuery extends SharedSQLiteStatement {
  final RequestDao dao;

  public RequestDeleteQuery(RequestDao dao0, RoomDatabase database) {
    super(database);
    this.dao = dao0;
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM request_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?";
    return _query;
  }
}
