/*
 * Deletes the slot_table rows that match a profile, slot and request id, using the shared
 * statement held by SlotDaoImpl. call acquires the statement, binds the three strings in
 * placeholder order, runs the delete inside a transaction, and in finally ends the transaction and
 * hands the statement back for reuse.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteByRequestCallable implements Callable<Unit> {
    final SlotDaoImpl dao;
    final String profileGuid;
    final String slotId;
    final String requestUuid;

    public DeleteByRequestCallable(SlotDaoImpl dao, String profileGuid, String slotId, String requestUuid) {
        this.dao = dao;
        this.profileGuid = profileGuid;
        this.slotId = slotId;
        this.requestUuid = requestUuid;
    }

    @Override @NonNull
    public Unit call() {
        final SupportSQLiteStatement stmt =
                dao.deleteByRequestStatement.acquire();
        int argIndex = 1;
        // Indices 1 to 3 follow the placeholder order in DeleteByRequestStatement: profile_guid,
        // slot_id, request_uuid.
        stmt.bindString(argIndex, profileGuid);
        argIndex = 2;
        stmt.bindString(argIndex, slotId);
        argIndex = 3;
        stmt.bindString(argIndex, requestUuid);
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // The transaction is marked successful only after the delete returns, so
            // endTransaction commits it; on an exception the change is rolled back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteByRequestStatement.release(stmt);
        }
    }
}
