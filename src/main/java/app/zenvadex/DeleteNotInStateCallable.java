/*
 * Removes the rows for one profile and slot whose state differs from a given value, keeping the
 * rows that match it. For example, with state 2 a slot's rows in states 0, 1 and 3 are deleted and
 * the rows in state 2 stay. It uses the DAO's shared statement, binds in placeholder order, and
 * runs inside a commit-on-success transaction.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteNotInStateCallable implements Callable<Unit> {
    final SlotDaoImpl dao;
    final String profileGuid;
    final String slotId;
    final int state;

    public DeleteNotInStateCallable(SlotDaoImpl dao,
                                    String profileGuid, String slotId, int state) {
        this.dao = dao;
        this.profileGuid = profileGuid;
        this.slotId = slotId;
        this.state = state;
    }

    @Override @NonNull
    public Unit call() {
        final SupportSQLiteStatement stmt =
                dao.deleteNotInStateStatement.acquire();
        int argIndex = 1;
        stmt.bindString(argIndex, profileGuid);
        argIndex = 2;
        stmt.bindString(argIndex, slotId);
        argIndex = 3;
        // The third placeholder is the state to keep, because the query compares with !=.
        stmt.bindLong(argIndex, state);
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Releasing in finally returns the shared statement even when the delete throws.
            dao.deleteNotInStateStatement.release(stmt);
        }
    }
}
