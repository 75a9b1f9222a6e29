/*
 * Supplies the delete SQL that removes all rows for one profile_guid and slot_id pair, with two
 * bind placeholders.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

class DeleteSlotStatement extends androidx.room.SharedSQLiteStatement {
    final SlotDaoImpl dao;

    public DeleteSlotStatement(SlotDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override @NonNull public String createQuery() {
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?";
    }
}
