package app.zenvadex;

import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase;
import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

/**
 * Holds the database and one statement holder per write. The callables in this package reach them
 * through these fields.
 */
public final class SlotDaoImpl implements SlotDao {
    public final androidx.room.c0_2 database;
    public final androidx.room.r_2<Slot> slotInsertionAdapter;
    public final androidx.room.j0_2 deleteSlotStatement;
    public final androidx.room.j0_2 deleteInStateStatement;
    public final androidx.room.j0_2 deleteByRequestStatement;
    public final androidx.room.j0_2 deleteNotInStateStatement;

    /**
     * Every holder gets this dao and the same database instance, so all writes go to one database.
     */
    public SlotDaoImpl(ZenvaDexDatabase __db) {
        this.database = __db;
        this.slotInsertionAdapter =
                new SlotInsertionAdapter(this, __db);
        this.deleteSlotStatement =
                new DeleteSlotStatement(this, __db);
        this.deleteInStateStatement =
                new DeleteInStateStatement(this, __db);
        this.deleteByRequestStatement =
                new DeleteByRequestStatement(this, __db);
        this.deleteNotInStateStatement =
                new DeleteNotInStateStatement(this, __db);
    }
}
