/*
 * Inserts a batch of achievement entries through the DAO's insert adapter inside one database
 * transaction. Either the whole batch is written or, if the insert throws, nothing is.
 */
package app.achievements.db;

import androidx.annotation.NonNull;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AchievementInsertTransaction implements Callable<Unit> {
    final AchievementEntry[] entries;
    final AchievementDaoImpl database;

    @NonNull
    @Override
    public Unit call() {
        database.database.beginTransaction();
        try {
            database.insertAdapter.insert(entries);
            // Success is marked only after insert returns. An exception skips this line, and
            // endTransaction in the finally block then rolls the batch back.
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }

    public AchievementInsertTransaction(AchievementDaoImpl database, AchievementEntry[] entries) {
        this.database = database;
        this.entries = entries;
    }
}
