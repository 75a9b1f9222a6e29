/*
 * Provides a reusable UPDATE that adds one to notify_retry_count on the achievement row matching a
 * profile GUID, a state code and a name. Callers bind these as arguments 1, 2 and 3, in that
 * order.
 */
package app.achievements.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class NotifyRetryCountUpdate extends SharedSQLiteStatement {
    final AchievementDaoImpl database;

    @NonNull
    @Override
    public String createQuery() {
        // The increment is done in SQL, so no prior read is needed: a count of 2 becomes 3. When
        // the state does not match, no row changes.
        return "\n"
                + "    UPDATE achievement_table\n"
                + "    SET notify_retry_count = notify_retry_count + 1\n"
                + "    WHERE profile_guid = ?\n"
                + "    AND state = ?\n"
                + "    AND name = ?\n"
                + "    ";
    }

    public NotifyRetryCountUpdate(AchievementDaoImpl database, RoomDatabase upsertQueryUtil) {
        super(upsertQueryUtil);
        this.database = database;
    }
}
