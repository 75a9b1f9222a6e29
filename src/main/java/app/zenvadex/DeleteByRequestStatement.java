/*
 * Supplies the delete SQL for rows that match all three of profile_guid, slot_id and request_uuid,
 * and its placeholder order fixes the bind indices.
 */
package app.zenvadex;

import androidx.annotation.NonNull;

class DeleteByRequestStatement extends androidx.room.SharedSQLiteStatement {
    final SlotDaoImpl dao;

    public DeleteByRequestStatement(SlotDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override @NonNull public String createQuery() {
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?";
    }
}
