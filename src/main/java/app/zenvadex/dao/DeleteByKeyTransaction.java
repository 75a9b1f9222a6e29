/*
 * Deletes the request_table row that matches a profile GUID, slot id and request UUID, and is run
 * by RequestDao.deleteByKey. call borrows the DAO's shared delete statement, binds the keys in the
 * order of the query's placeholders and executes it inside a transaction.
 */
package app.zenvadex.dao;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteByKeyTransaction implements Callable<Unit> {
  final String profileGuid;

  final String slotId;

  final String requestUuid;

  final RequestDao dao;

  public DeleteByKeyTransaction(RequestDao dao0, String profileGuid0, String slotId0, String requestUuid0)
       {
    this.dao = dao0;
    this.profileGuid = profileGuid0;
    this.slotId = slotId0;
    this.requestUuid = requestUuid0;
  }

  @Override
  @NonNull
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
    _stmt.bindString(1, profileGuid);
    _stmt.bindString(2, slotId);
    _stmt.bindString(3, requestUuid);
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Runs even when the delete throws, and then the transaction rolls back because
      // setTransactionSuccessful was skipped; releasing the statement lets later calls reuse it.
      dao.database.endTransaction();
      dao.deleteStatement.release(_stmt);
    }
  }
}
