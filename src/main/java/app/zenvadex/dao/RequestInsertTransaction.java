/*
 * Inserts one RequestEntry through the DAO's insert adapter inside a transaction; if the insert
 * throws, endTransaction runs without setTransactionSuccessful and nothing is committed.
 */
package app.zenvadex.dao;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

class RequestInsertTransaction implements Callable<Unit> {
  final RequestEntry entry;
  final RequestDao dao;

  public RequestInsertTransaction(RequestDao dao0, RequestEntry entry0) {
    this.dao = dao0;
    this.entry = entry0;
  }

  @Override
  @NonNull
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.insertionAdapter.insert(entry);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
