/*
 * Runs a prepared query and maps every row to a Slot, returning them in cursor order; an empty
 * result gives an empty list. Column indices are resolved by name once, and each row's nullable
 * columns get isNull checks. The cursor is closed and the query released in finally.
 */
package app.zenvadex;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// list-of-slot query
class SlotListNamedQuery implements Callable<List<Slot>> {
    final androidx.room.RoomSQLiteQuery statement;
    final SlotDaoImpl dao;

    public SlotListNamedQuery(SlotDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override @NonNull
    public List<Slot> call() {
        // The query runs on the DAO's database with a null cancellation signal.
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

            final List<Slot> result =
                    new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once and is
            // false at once on an empty result.
            while (cursor.moveToNext()) {
                final String profileGuidVar;
                // profile_guid, slot_id and state are read without an isNull check.
                profileGuidVar = cursor.getString(cursorIndexOfProfileGuid);
                final String slotIdVar;
                slotIdVar = cursor.getString(cursorIndexOfSlotId);
                final String contentVar;
                // A NULL content is kept as a Java null.
                if (cursor.isNull(cursorIndexOfContent)) {
                    contentVar = null;
                } else {
                    contentVar = cursor.getString(cursorIndexOfContent);
                }
                final int stateVar;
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
                // The locals follow Slot's constructor order: guid, slot id, content, state,
                // snapshot id, request uuid, timestamp.
                result.add(new Slot(profileGuidVar, slotIdVar, contentVar, stateVar,
                        lastSnapshotIdVar, requestUuidVar, remoteTimestampVar));
            }
            return result;
        } finally {
            // The cursor is closed and the query released on both normal return and exception.
            cursor.close();
            statement.release();
        }
    }
}
