/*
 * Deletes the rows for one profile and slot whose state equals a given value. It acquires the
 * DAO's shared statement and binds two strings and the state, then deletes inside a transaction
 * that commits only if the update returns. Finally it ends the transaction and releases the
 * statement.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteInStateCallable implements Callable<Unit> {
    final SlotDaoImpl dao;
    final String profileGuid;
    final String slotId;
    final int state;

    public DeleteInStateCallable(SlotDaoImpl dao, String profileGuid, String slotId, int state) {
        this.dao = dao;
        this.profileGuid = profileGuid;
        this.slotId = slotId;
        this.state = state;
    }

    @Override @NonNull
    public Unit call() {
        final SupportSQLiteStatement stmt =
                dao.deleteInStateStatement.acquire();
        int argIndex = 1;
        stmt.bindString(argIndex, profileGuid);
        argIndex = 2;
        stmt.bindString(argIndex, slotId);
        argIndex = 3;
        // The int state is widened to long, because the statement binds integers only through
        // bindLong.
        stmt.bindLong(argIndex, state);
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // The statement is released after endTransaction and on every path, including a thrown
            // delete.
            dao.deleteInStateStatement.release(stmt);
        }
    }
}
