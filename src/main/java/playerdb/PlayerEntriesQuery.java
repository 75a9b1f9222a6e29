/*
 * Runs a prepared Room query against the DAO's database and turns every row of the result into a
 * SocialPlayerEntry, returning them all as a list. Column positions are looked up by name once,
 * before any row is read. Each row is then converted field by field: nullable columns become null
 * and coded integers become enum values through SocialUtils. The cursor is closed and the
 * statement released when call ends, whether it returns or throws.
 */
package playerdb;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.social.PresenceStatus;
import com.netflix.games.social.db.SocialPlayerEntry;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class PlayerEntriesQuery implements Callable<List<SocialPlayerEntry>> {
    /**
     * Released in call's finally block once the rows have been read.
     */
    final RoomSQLiteQuery statement;
    /**
     * Supplies the db that is queried and the helper that converts presence text.
     */
    final SocialPlayerDaoImpl database;

    public PlayerEntriesQuery(SocialPlayerDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    @NonNull
    public List<SocialPlayerEntry> call() {
        // Opened before the try block, so the finally below runs only once a cursor exists.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database.db, this.statement, false, null);

        ArrayList<SocialPlayerEntry> entries;
        try {
            // A column that is missing from the result throws here, and the cursor is still closed
            // by the finally.
            int firstStringIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1E020207070D023A151B1909"));
            int secondStringIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1B130405"));
            int firstOptionalStringIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("061103050204"));
            int secondOptionalStringIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("0F060C150F1338100002"));
            int relationshipIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1C1501001A08080B0106191D"));
            int relationshipKindIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("001F19080808040406071F033E1D15061117"));
            int presenceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1E0208120B0F0400"));
            int optionalLongIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1E0208120B0F04002D021119041D1538111B03151E150F0C17"));
            int thirdOptionalStringIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1E0208120B0F04002D0F001D3E1A08130917"));
            int optionalIntIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1E0208120B0F04002D0F001D3E0705"));
            int listIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1D1F0E080F0D3800040714080F0D0414"));
            // Pre-sized to the row count. An empty result gives an empty list, never null.
            entries = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String firstString = cursor.getString(firstStringIndex);
                String secondString = cursor.getString(secondStringIndex);
                // Checking isNull first keeps a SQL NULL as a null field.
                String firstOptionalString = cursor.isNull(firstOptionalStringIndex) ? null : cursor.getString(firstOptionalStringIndex);
                String secondOptionalString = cursor.isNull(secondOptionalStringIndex) ? null : cursor.getString(secondOptionalStringIndex);
                // relationshipOf turns the stored int into a PresenceType. A null result means the
                // value has no mapping, so the row is rejected instead of building an entry
                // without a relationship.
                PresenceType relationship = SocialUtils.relationshipOf(cursor.getInt(relationshipIndex));
                if (relationship == null) {
                    throw new IllegalStateException(UnityPlayerActivity.adjustValue("2B081D040D15020152001F034C00140B09520D1F004F000413031E070843060F0C02165C1D1F0E080F0D4901104023020207000B371702111908010F140D1B1E5C4D031B15470C064E070C124E0F12091E40"));
                }
                // Unlike the relationship, a null kind is passed on without a check.
                NotificationState relationshipKind = SocialUtils.relationshipKindOf(cursor.getInt(relationshipKindIndex));
                // Presence text is converted by the DAO's static helper.
                PresenceStatus presence = SocialPlayerDaoImpl.toPresenceStatus(this.database, cursor.getString(presenceIndex));
                // The long and int columns go through isNull so that SQL NULL becomes a null box
                // rather than 0. The last column's text is parsed into a list by
                // SocialUtils.parseEntryList.
                entries.add(new SocialPlayerEntry(firstString, secondString, firstOptionalString, secondOptionalString, relationship, relationshipKind, presence, cursor.isNull(optionalLongIndex) ? null : cursor.getLong(optionalLongIndex), cursor.isNull(thirdOptionalStringIndex) ? null : cursor.getString(thirdOptionalStringIndex), cursor.isNull(optionalIntIndex) ? null : cursor.getInt(optionalIntIndex), SocialUtils.parseEntryList(cursor.getString(listIndex))));
            }
        } finally {
            // Runs even when a row fails to convert, for example on the IllegalStateException
            // above, so the cursor is closed and the statement released either way.
            cursor.close();
            this.statement.release();
        }

        return entries;
    }
}
