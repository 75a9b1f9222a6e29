/*
 * Executes one prepared UPDATE/DELETE-style statement in a transaction, binding a profile GUID, an
 * integer state and an achievement name. It returns Kotlin's Unit, so callers get no row count.
 */
package app.achievements.db;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateAchievementStateCallable implements Callable<Unit> {
    final String profileGuid;
    final AchievementDaoImpl database;
    final String achievementName;
    final int stateValue;

    /**
     * Note that the constructor takes stateValue before achievementName, while the statement binds
     * the name last.
     */
    public UpdateAchievementStateCallable(final AchievementDaoImpl database, final String profileGuid, final int stateValue, final String achievementName) {
        this.database = database;
        this.profileGuid = profileGuid;
        this.stateValue = stateValue;
        this.achievementName = achievementName;
    }

    @NonNull
    @Override
    public Unit call() {
        final androidx.sqlite.db.SupportSQLiteStatement acquire = this.database.deleteAdapter.acquire();
        // Binding order is GUID to slot 1, state to slot 2, name to slot 3; the statement's
        // placeholders must follow it.
        acquire.bindString(1, this.profileGuid);
        acquire.bindLong(2, this.stateValue);
        acquire.bindString(3, this.achievementName);
        this.database.database.beginTransaction();
        try {
            // The affected-row count is discarded.
            acquire.executeUpdateDelete();
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            // The transaction rolls back unless marked successful. The statement always returns to
            // the adapter.
            this.database.database.endTransaction();
            this.database.deleteAdapter.release(acquire);
        }
    }
}
