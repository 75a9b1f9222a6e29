/*
 * Implements the request queue DAO over the Room table request_table. The constructor builds the
 * insert adapter and the shared delete statement, which the helper classes reach through the
 * public fields. Each read acquires a RoomSQLiteQuery, binds its arguments and passes a Callable
 * to CoroutinesRoom.execute, which resumes the continuation with the result. Reads order rows by
 * sequential_id.
 */
package app.zenvadex.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestDatabase;
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RequestDao implements RequestQueueDao {
  public final RoomDatabase database;
  public final EntityInsertionAdapter<RequestEntry> insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public RequestDao(RequestDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new RequestInsertAdapter(this, __db);
    new RequestDeleteAdapter(this, __db);
    this.deleteStatement = new RequestDeleteQuery(this, __db);
  }

  /**
   * withTransaction makes whatever SequenceAssigner.assignSequence reads and writes commit or roll
   * back as one unit.
   */
  @Override
  public Object insert(final RequestEntry entry, Continuation<? super Unit> $completion) {
    // Runs the default implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(database,
        continuation1 -> SequenceAssigner.assignSequence(this, entry, continuation1), $completion);
  }

  @Override
  public Object deleteByKey(final String profileGuid, final String slotId, final String requestUuid,
      Continuation<? super Unit> $completion) {
    // The true argument asks Room to run the callable in a transaction context.
    return CoroutinesRoom.execute(database, true,
        new DeleteByKeyTransaction(this, profileGuid, slotId, requestUuid), $completion);
  }

  @Override
  public Object findByKey(final String profileGuid, final String slotId,
      Continuation<? super RequestEntry> $completion) {
    // Ordering by sequential_id with LIMIT 1 picks the row with the lowest sequential_id for the
    // pair, and the result is null when nothing matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM request_table WHERE profile_guid = ? AND slot_id = ? ORDER BY sequential_id LIMIT 1", 2);
    _statement.bindString(1, profileGuid);
    _statement.bindString(2, slotId);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
        new RequestFindQuery(this, _statement), $completion);
  }

  @Override
  public Object getAll(Continuation<? super List<RequestEntryKeyFields>> $completion) {
    // Only the four key columns are selected, and RequestListQuery reads them by position 0 to 3,
    // so this column order must stay as it is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT profile_guid, slot_id, request_uuid, type FROM request_table ORDER BY sequential_id", 0);
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
        new RequestListQuery(this, _statement), $completion);
  }

  @Override
  public Object getPending(Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, so the 0 fallback in IntCountQuery does not apply
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM request_table", 0);
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
        new IntCountQuery(this, _statement), $completion);
  }
}
