/*
 * Maps the first row of a prepared query to a Slot, or returns null when there is no row. It
 * resolves the seven column positions by name before touching any row, reads each column with null
 * handling for the optional ones, and builds one Slot. Closing the cursor and releasing the query
 * in finally leaves neither open when reading throws.
 */
package app.zenvadex;

import android.database.Cursor;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// single-slot query
class SingleSlotQueryAlt implements Callable<Slot> {
    final androidx.room.RoomSQLiteQuery statement;
    final SlotDaoImpl dao;

    public SingleSlotQueryAlt(SlotDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Slot call() {
        // The query is issued on the DAO's database; the null last argument means no cancellation
        // signal is given.
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final int cursorIndexOfProfileGuid =
                    CursorUtil.getColumnIndex(cursor, "profile_guid");
            final int cursorIndexOfSlotId =
                    CursorUtil.getColumnIndex(cursor, "slot_id");
            final int cursorIndexOfContent =
                    CursorUtil.getColumnIndex(cursor, "content");
            final int cursorIndexOfState =
                    CursorUtil.getColumnIndex(cursor, "state");
            final int cursorIndexOfLastSnapshotId =
                    CursorUtil.getColumnIndex(cursor, "last_snapshot_id");
            final int cursorIndexOfRequestUuid =
                    CursorUtil.getColumnIndex(cursor, "request_uuid");
            final int cursorIndexOfRemoteTimestamp =
                    CursorUtil.getColumnIndex(cursor, "remote_timestamp");

            final Slot result;
            // With zero rows, moveToFirst returns false and the else branch yields null; with
            // several rows, only the first is mapped.
            if (cursor.moveToFirst()) {
                final String profileGuidVar;
                // These two strings and the state are taken as stored, without the isNull guard
                // used for the other columns.
                profileGuidVar = cursor.getString(cursorIndexOfProfileGuid);
                final String slotIdVar;
                slotIdVar = cursor.getString(cursorIndexOfSlotId);
                final String contentVar;
                // A NULL content becomes a Java null rather than going through getString.
                if (cursor.isNull(cursorIndexOfContent)) {
                    contentVar = null;
                } else {
                    contentVar = cursor.getString(cursorIndexOfContent);
                }
                final int stateVar;
                // getInt fetches state for the int slot in Slot's constructor.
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
                // The locals are passed in the constructor's parameter order, so a reordering
                // there must be mirrored here.
                result = new Slot(profileGuidVar, slotIdVar, contentVar, stateVar,
                        lastSnapshotIdVar, requestUuidVar, remoteTimestampVar);
            } else {
                result = null;
            }
            return result;
        } finally {
            // The finally block runs on return or exception, closing the cursor and then releasing
            // the query.
            cursor.close();
            statement.release();
        }
    }
}
