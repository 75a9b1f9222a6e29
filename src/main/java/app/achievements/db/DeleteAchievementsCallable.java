/*
 * Deletes achievement rows matching one profile GUID and achievement name, and returns how many
 * rows were removed.
 */
package app.achievements.db;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

class DeleteAchievementsCallable implements Callable<Integer> {
    final String profileGuid;
    final AchievementDaoImpl database;
    final String achievementName;

    public DeleteAchievementsCallable(final AchievementDaoImpl database, final String profileGuid, final String achievementName) {
        this.database = database;
        this.profileGuid = profileGuid;
        this.achievementName = achievementName;
    }

    @NonNull
    @Override
    public Integer call() {
        final androidx.sqlite.db.SupportSQLiteStatement acquire = database.clearAdapter.acquire();
        // Slot 1 takes the profile GUID and slot 2 the achievement name, in that order.
        acquire.bindString(1, this.profileGuid);
        acquire.bindString(2, this.achievementName);
        database.database.beginTransaction();
        try {
            // Affected-row count; 0 when nothing matched.
            final Integer n = acquire.executeUpdateDelete();
            database.database.setTransactionSuccessful();
            return n;
        }
        finally {
            // Without the success flag, ending the transaction rolls it back. The statement is
            // always handed back to its adapter.
            database.database.endTransaction();
            database.clearAdapter.release(acquire);
        }
    }
}
