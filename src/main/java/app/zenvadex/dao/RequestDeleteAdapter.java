/*
 * Room deletion adapter that removes a RequestEntry by its three key fields. bind fills the
 * placeholders in the same order as the WHERE clause, profileGuid, slotId and then requestUuid, so
 * a change to the query must also change bind.
 */
package app.zenvadex.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

class RequestDeleteAdapter extends EntityDeletionOrUpdateAdapter<RequestEntry> {
  final RequestDao dao;

  public RequestDeleteAdapter(RequestDao dao0, RoomDatabase database) {
    super(database);
    this.dao = dao0;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM `request_table` WHERE `profile_guid` = ? AND `slot_id` = ? AND `request_uuid` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RequestEntry entity)
      {
    statement.bindString(1, entity.profileGuid);
    statement.bindString(2, entity.slotId);
    statement.bindString(3, entity.requestUuid);
  }
}
