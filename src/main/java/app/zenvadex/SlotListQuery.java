/*
 * Maps every row of a prepared query to a Slot and returns them in cursor order, or an empty list
 * for no rows. Unlike SlotListNamedQuery, the seven column names come from adjustValue at run
 * time; each result must name the column whose value the matching Slot field expects. Cleanup of
 * the cursor and query happens in finally.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// list-of-slot query
class SlotListQuery implements Callable<List<Slot>> {
    final androidx.room.RoomSQLiteQuery statement;
    final SlotDaoImpl dao;

    public SlotListQuery(SlotDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override @NonNull
    public List<Slot> call() {
        // The query is run on the DAO's database, with no cancellation signal given.
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final int cursorIndexOfProfileGuid =
                    CursorUtil.getColumnIndex(cursor, UnityPlayerActivity.adjustValue("1E020207070D023A151B1909"));
            final int cursorIndexOfSlotId =
                    CursorUtil.getColumnIndex(cursor, UnityPlayerActivity.adjustValue("1D1C0215310803"));
            final int cursorIndexOfContent =
                    CursorUtil.getColumnIndex(cursor, UnityPlayerActivity.adjustValue("0D1F03150B0F13"));
            final int cursorIndexOfState =
                    CursorUtil.getColumnIndex(cursor, UnityPlayerActivity.adjustValue("1D040C150B"));
            final int cursorIndexOfLastSnapshotId =
                    CursorUtil.getColumnIndex(cursor, UnityPlayerActivity.adjustValue("02111E1531120904021D180215310803"));
            final int cursorIndexOfRequestUuid =
                    CursorUtil.getColumnIndex(cursor, UnityPlayerActivity.adjustValue("1C151C140B12133A071B1909"));
            final int cursorIndexOfRemoteTimestamp =
                    CursorUtil.getColumnIndex(cursor, UnityPlayerActivity.adjustValue("1C15000E1A0438111B03151E150F0C17"));

            final List<Slot> result =
                    new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row and walks each row once; zero rows skip the
            // loop entirely.
            while (cursor.moveToNext()) {
                final String profileGuidVar;
                // The indices found above are used here without checks, so they must already point
                // at the intended columns.
                profileGuidVar = cursor.getString(cursorIndexOfProfileGuid);
                final String slotIdVar;
                slotIdVar = cursor.getString(cursorIndexOfSlotId);
                final String contentVar;
                // content, snapshot id, request uuid and timestamp become null when the stored
                // value is SQL NULL.
                if (cursor.isNull(cursorIndexOfContent)) {
                    contentVar = null;
                } else {
                    contentVar = cursor.getString(cursorIndexOfContent);
                }
                final int stateVar;
                // state is read as an int for Slot's int parameter.
                stateVar = cursor.getInt(cursorIndexOfState);
                final String lastSnapshotIdVar;
                if (cursor.isNull(cursorIndexOfLastSnapshotId)) {
                    lastSnapshotIdVar = null;
                } else {
                    lastSnapshotIdVar = cursor.getString(cursorIndexOfLastSnapshotId);
                }
                final String requestUuidVar;
                if (cursor.isNull(cursorIndexOfRequestUuid)) {
                    requestUuidVar = null;
                } else {
                    requestUuidVar = cursor.getString(cursorIndexOfRequestUuid);
                }
                final String remoteTimestampVar;
                if (cursor.isNull(cursorIndexOfRemoteTimestamp)) {
                    remoteTimestampVar = null;
                } else {
                    remoteTimestampVar = cursor.getString(cursorIndexOfRemoteTimestamp);
                }
                // The constructor argument order must match Slot's: guid, slot id, content, state,
                // snapshot id, request uuid, timestamp.
                result.add(new Slot(profileGuidVar, slotIdVar, contentVar, stateVar,
                        lastSnapshotIdVar, requestUuidVar, remoteTimestampVar));
            }
            return result;
        } finally {
            // The finally block closes the cursor and releases the query even if mapping a row
            // throws.
            cursor.close();
            statement.release();
        }
    }
}
