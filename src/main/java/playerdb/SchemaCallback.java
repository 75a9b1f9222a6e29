/*
 * Supplies the fixed SQL text for a reusable Room statement tied to the given database.
 * SharedSQLiteStatement builds its compiled statement from createQuery and lends it out through
 * acquire and release.
 */
package playerdb;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.unity3d.player.UnityPlayerActivity;

class SchemaCallback extends SharedSQLiteStatement {
    final SocialPlayerDaoImpl database;

    public SchemaCallback(@NonNull SocialPlayerDaoImpl database, @NonNull RoomDatabase db) {
        super(db);
        this.database = database;
    }

    @Override
    @NonNull
    public String createQuery() {
        return UnityPlayerActivity.adjustValue("2A3521243A24472320213D4D1201020E041E310001001704153A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E1103054E14040C164E4D4D5E");
    }
}
