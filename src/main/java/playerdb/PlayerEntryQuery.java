/*
 * Runs a prepared Room query and converts only the first row of its result into a
 * SocialPlayerEntry. It returns null when the result has no rows, and it ignores any rows after
 * the first. Columns are found by name before the row is read. Cursor and statement are both
 * released in a finally block, whether the call returns or throws.
 */
package playerdb;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.netflix.games.social.PresenceStatus;
import com.netflix.games.social.db.SocialPlayerEntry;
import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.Callable;

class PlayerEntryQuery implements Callable<SocialPlayerEntry> {
    /**
     * Supplies the db that is queried and the helper that turns presence text into a status.
     */
    final SocialPlayerDaoImpl database;
    /**
     * Released at the end of call, after the single row has been read.
     */
    final RoomSQLiteQuery statement;

    public PlayerEntryQuery(SocialPlayerDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public SocialPlayerEntry call() {
        // Created outside the try, so closing is only attempted once the query has produced a
        // cursor.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database.db, this.statement, false, null);

        // Stays null unless moveToFirst finds a row, and null is the result for an empty query.
        SocialPlayerEntry entry = null;
        try {
            // Indexes are resolved before moving the cursor, so a missing column fails even when
            // there are no rows.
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
            // Reads at most one row; moveToFirst is false for an empty cursor.
            if (cursor.moveToFirst()) {
                String firstString = cursor.getString(firstStringIndex);
                String secondString = cursor.getString(secondStringIndex);
                String firstOptionalString = cursor.isNull(firstOptionalStringIndex) ? null : cursor.getString(firstOptionalStringIndex);
                String secondOptionalString = cursor.isNull(secondOptionalStringIndex) ? null : cursor.getString(secondOptionalStringIndex);
                // A stored int with no PresenceType mapping makes relationshipOf return null, and
                // the whole call then fails instead of returning a partial entry.
                PresenceType relationship = SocialUtils.relationshipOf(cursor.getInt(relationshipIndex));
                if (relationship == null) {
                    throw new IllegalStateException(UnityPlayerActivity.adjustValue("2B081D040D15020152001F034C00140B09520D1F004F000413031E070843060F0C02165C1D1F0E080F0D4901104023020207000B371702111908010F140D1B1E5C4D031B15470C064E070C124E0F12091E40"));
                }
                // The kind is not null-checked, so an unmapped int is passed on as null.
                NotificationState relationshipKind = SocialUtils.relationshipKindOf(cursor.getInt(relationshipKindIndex));
                PresenceStatus presence = SocialPlayerDaoImpl.toPresenceStatus(this.database, cursor.getString(presenceIndex));
                // Optional long, string and int columns become null when SQL NULL rather than 0 or
                // an empty value. The final column is parsed into a list by
                // SocialUtils.parseEntryList.
                entry = new SocialPlayerEntry(firstString, secondString, firstOptionalString, secondOptionalString, relationship, relationshipKind, presence, cursor.isNull(optionalLongIndex) ? null : cursor.getLong(optionalLongIndex), cursor.isNull(thirdOptionalStringIndex) ? null : cursor.getString(thirdOptionalStringIndex), cursor.isNull(optionalIntIndex) ? null : cursor.getInt(optionalIntIndex), SocialUtils.parseEntryList(cursor.getString(listIndex)));
            }
        } finally {
            // Cleanup also happens on the IllegalStateException path, closing the cursor and
            // releasing the statement.
            cursor.close();
            this.statement.release();
        }

        return entry;
    }
}
