/*
 * Moves the schema from version 1 to 2 by adding a nullable TEXT remote_timestamp column to
 * slot_table, which leaves existing rows with NULL there.
 */
package app.zenvadex;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SlotMigration1To2 extends Migration {
    public SlotMigration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `slot_table` ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL");
    }
}
