package app.zenvadex;

import app.task.TaskStep;

public final class SlotMigration1To2 extends TaskStep {
    public SlotMigration1To2() {
        super(1, 2);
    }

    @Override
    public final void execute(sqlite.Transaction db) {
        // Rows that already exist get NULL in the new column, which every reader maps to a null
        // timestamp.
        db.execSQL("ALTER TABLE `slot_table` ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL");
    }
}
