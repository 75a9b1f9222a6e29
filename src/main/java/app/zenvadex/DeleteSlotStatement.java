package app.zenvadex;

import androidx.annotation.NonNull;

class DeleteSlotStatement extends androidx.room.j0_2 {
    final SlotDaoImpl dao;

    public DeleteSlotStatement(SlotDaoImpl dao, androidx.room.c0_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override @NonNull public String d() {
        // Removes every row for the profile and slot, whatever the state or request uuid.
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?";
    }
}
