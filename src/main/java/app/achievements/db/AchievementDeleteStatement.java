/*
 * Provides a reusable DELETE statement for one achievement row, picked out by profile and name.
 * Callers acquire the compiled statement from the shared base, bind profile_guid as argument 1 and
 * name as argument 2, execute it, then release it.
 */
package app.achievements.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class AchievementDeleteStatement extends SharedSQLiteStatement {
    final AchievementDaoImpl database;

    @NonNull
    @Override
    public String createQuery() {
        final String query;
        // The placeholder order fixes the binding order: index 1 is matched against profile_guid
        // and index 2 against name.
        query = "DELETE FROM achievement_table where profile_guid = ? AND name = ?";
        return query;
    }

    public AchievementDeleteStatement(AchievementDaoImpl database, RoomDatabase upsertQueryUtil) {
        super(upsertQueryUtil);
        this.database = database;
    }
}
