/*
 * Room migration from schema 1 to 2 that adds a non-null locked_sort_order column to
 * achievement_table.
 */
package app.achievements.db;

public final class AchievementMigration1To2 extends androidx.room.migration.Migration
{
    public AchievementMigration1To2() {
        super(1, 2);
    }
    
    @Override
    public final void migrate(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Existing rows get 0 through the default.
        database.execSQL("ALTER TABLE `achievement_table` ADD COLUMN `locked_sort_order` INTEGER NOT NULL DEFAULT 0");
    }
}
