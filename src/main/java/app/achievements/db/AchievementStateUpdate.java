/*
 * Runs the DAO's shared upsertAdapter statement with a profile GUID, a state code and a name,
 * inside a transaction. The statement is acquired from the adapter and always released back to it.
 * The transaction is committed only when executeUpdateDelete returns without throwing.
 */
package app.achievements.db;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

class AchievementStateUpdate implements Callable<Unit> {
    final int state;
    final String name;
    final String profileGuid;
    final AchievementDaoImpl database;

    @NonNull
    @Override
    public Unit call() {
        // Acquiring from the shared adapter gives a compiled statement that must be released
        // afterwards, which the finally block does.
        SupportSQLiteStatement updateStatement = database.upsertAdapter.acquire();
        // The bind indices follow the placeholder order of the adapter's SQL: GUID at 1, state at
        // 2, name at 3. Changing one side alone would bind values to the wrong placeholders.
        updateStatement.bindString(1, profileGuid);
        updateStatement.bindLong(2, state);
        updateStatement.bindString(3, name);
        database.database.beginTransaction();
        try {
            updateStatement.executeUpdateDelete();
            // Reached only if the update did not throw; otherwise endTransaction rolls the change
            // back.
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
            // Release comes after endTransaction and runs on every path, so the adapter can hand
            // the statement out again.
            database.upsertAdapter.release(updateStatement);
        }
    }

    public AchievementStateUpdate(AchievementDaoImpl database, String profileGuid, int state, String name) {
        this.database = database;
        this.profileGuid = profileGuid;
        this.state = state;
        this.name = name;
    }
}
