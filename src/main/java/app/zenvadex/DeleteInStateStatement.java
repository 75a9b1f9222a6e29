/*
 * Supplies the delete SQL for rows with a given profile_guid and slot_id whose state equals the
 * third bound value.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

class DeleteInStateStatement extends androidx.room.SharedSQLiteStatement {
    final SlotDaoImpl dao;

    public DeleteInStateStatement(SlotDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override @NonNull public String createQuery() {
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?";
    }
}
