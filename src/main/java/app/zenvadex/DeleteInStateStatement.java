package app.zenvadex;

import androidx.annotation.NonNull;

class DeleteInStateStatement extends androidx.room.j0_2 {
    final SlotDaoImpl dao;

    public DeleteInStateStatement(SlotDaoImpl dao, androidx.room.c0_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override @NonNull public String d() {
        // Deletes only the rows of this profile and slot whose state equals the bound value.
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?";
    }
}
