/*
 * Deletes every row for one profile_guid and slot_id pair, whatever its state or request. It binds
 * the two strings into the DAO's shared statement, runs the delete in a transaction that commits
 * when it returns normally, and then ends the transaction and releases the statement in finally.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteSlotCallable implements Callable<Unit> {
    final SlotDaoImpl dao;
    final String profileGuid;
    final String slotId;

    public DeleteSlotCallable(SlotDaoImpl dao, String profileGuid, String slotId) {
        this.dao = dao;
        this.profileGuid = profileGuid;
        this.slotId = slotId;
    }

    @Override @NonNull
    public Unit call() {
        final SupportSQLiteStatement stmt =
                dao.deleteSlotStatement.acquire();
        int argIndex = 1;
        stmt.bindString(argIndex, profileGuid);
        argIndex = 2;
        stmt.bindString(argIndex, slotId);
        dao.database.beginTransaction();
        try {
            // A delete that matches no rows still returns normally and commits.
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteSlotStatement.release(stmt);
        }
    }
}
