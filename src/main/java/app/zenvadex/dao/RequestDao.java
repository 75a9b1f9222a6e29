package app.zenvadex.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestDatabase;
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All statements and adapters here share one RoomDatabase.
 */
public final class RequestDao implements RequestStore2 {
  public final RoomDatabase database;
  public final EntityInsertionAdapter<RequestEntry> insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  /**
   * The insertion adapter and the shared delete statement are kept; the entity delete adapter is
   * not stored.
   */
  public RequestDao(RequestDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new RequestInsertAdapter(this, __db);
    new RequestDeleteAdapter(this, __db);
    this.deleteStatement = new RequestDeleteQuery(this, __db);
  }

  /**
   * Returns the coroutine result, so the caller may receive a suspension marker instead of a
   * value.
   */
  @Override
  public Object insert(final RequestEntry entry, Continuation<? super Unit> $completion) {
    // Runs the default implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(database,
        continuation1 -> RequestStoreDefaults.insert(this, entry, continuation1), $completion);
  }
}
