package app.zenvadex;

import androidx.annotation.NonNull;

class DeleteNotInStateStatement extends androidx.room.j0_2 {
    final SlotDaoImpl dao;

    public DeleteNotInStateStatement(SlotDaoImpl dao, androidx.room.c0_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override @NonNull public String d() {
        // Keeps only the rows of this profile and slot that are in the bound state, and deletes
        // all others.
        return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?";
    }
}
