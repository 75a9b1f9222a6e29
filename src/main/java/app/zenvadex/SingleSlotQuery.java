package app.zenvadex;

import android.database.Cursor;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Runs a prepared query and turns its first row, if any, into a Slot, returning null when the
 * cursor is empty. It looks up the seven column indices by name once, reads the row into local
 * values, and passes them to Slot's constructor. The finally block closes the cursor and releases
 * the query whether reading succeeds or throws. Any rows after the first are ignored.
 */
class SingleSlotQuery implements Callable<Slot> {
    final androidx.room.RoomSQLiteQuery statement;
    final SlotDaoImpl dao;

    public SingleSlotQuery(SlotDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Slot call() {
        // The query runs against the DAO's database with no cancellation signal.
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
            // moveToFirst is false for an empty result, which makes call return null instead of a
            // Slot.
            if (cursor.moveToFirst()) {
                final String profileGuidVar;
                // profile_guid, slot_id and state are read without a null check, unlike the four
                // nullable columns below.
                profileGuidVar = cursor.getString(cursorIndexOfProfileGuid);
                final String slotIdVar;
                slotIdVar = cursor.getString(cursorIndexOfSlotId);
                final String contentVar;
                // The isNull check keeps a SQL NULL content as a Java null.
                if (cursor.isNull(cursorIndexOfContent)) {
                    contentVar = null;
                } else {
                    contentVar = cursor.getString(cursorIndexOfContent);
                }
                final int stateVar;
                // state is read as an int to match the Slot constructor's int parameter.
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
                // The argument order must match Slot's constructor: guid, slot id, content, state,
                // snapshot id, request uuid, timestamp.
                result = new Slot(profileGuidVar, slotIdVar, contentVar, stateVar,
                        lastSnapshotIdVar, requestUuidVar, remoteTimestampVar);
            } else {
                result = null;
            }
            return result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // throws.
            cursor.close();
            statement.release();
        }
    }
}
