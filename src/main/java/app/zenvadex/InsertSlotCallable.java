/*
 * Inserts one Slot through the DAO's insertion adapter inside a transaction. If insert throws, the
 * transaction is never marked successful, so endTransaction rolls it back before the exception
 * spreads.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertSlotCallable implements Callable<Unit> {
    final Slot slot;
    final SlotDaoImpl dao;

    public InsertSlotCallable(SlotDaoImpl dao, Slot slot) {
        this.dao = dao;
        this.slot = slot;
    }

    @Override @NonNull
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.slotInsertionAdapter.insert(slot);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
