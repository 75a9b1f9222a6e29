/*
 * Binds a RequestEntry into an INSERT OR REPLACE on request_table, so a row that conflicts with an
 * existing one replaces it instead of raising an error.
 */
package app.zenvadex.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

class RequestInsertAdapter extends EntityInsertionAdapter<RequestEntry> {
  final RequestDao dao;

  public RequestInsertAdapter(RequestDao dao0, RoomDatabase database) {
    super(database);
    this.dao = dao0;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `request_table` (`sequential_id`,`profile_guid`,`slot_id`,`content`,`local_system_time_ms`,`request_uuid`,`type`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
                   @NonNull final RequestEntry entity) {
    // Placeholders 1 to 7 follow the column list in createQuery, so the two must be edited
    // together.
    statement.bindLong(1, entity.sequentialId);
    statement.bindString(2, entity.profileGuid);
    statement.bindString(3, entity.slotId);
    // content is the only nullable column and is bound as NULL when it is absent.
    if (entity.base64Content == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.base64Content);
    }
    statement.bindLong(5, entity.localSystemTimeMs);
    statement.bindString(6, entity.requestUuid);
    // The int type is stored through bindLong, which widens it with no loss.
    statement.bindLong(7, entity.type);
  }
}
