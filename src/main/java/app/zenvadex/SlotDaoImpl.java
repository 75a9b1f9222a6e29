/*
 * Owns the Room database and one shared write object per operation: an insertion adapter and four
 * delete statements. The callables in this package take this DAO and reach the database and these
 * statements through its public fields, acquiring and releasing the statements per call.
 */
package app.zenvadex;

import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase;
import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

public final class SlotDaoImpl implements SlotDao {
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<Slot> slotInsertionAdapter;
    public final androidx.room.SharedSQLiteStatement deleteSlotStatement;
    public final androidx.room.SharedSQLiteStatement deleteInStateStatement;
    public final androidx.room.SharedSQLiteStatement deleteByRequestStatement;
    public final androidx.room.SharedSQLiteStatement deleteNotInStateStatement;

    public SlotDaoImpl(ZenvaDexDatabase __db) {
        this.database = __db;
        // Each write object receives this DAO before the constructor finishes; their shown
        // constructors only store the reference.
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
