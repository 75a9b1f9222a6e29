/*
 * Supplies the delete SQL for a profile_guid and slot_id where state differs from the bound value,
 * so the rows in that one state survive.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

class DeleteNotInStateStatement extends androidx.room.SharedSQLiteStatement {
    final SlotDaoImpl dao;

    public DeleteNotInStateStatement(SlotDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override @NonNull public String createQuery() {
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?";
    }
}
