/*
 * Reads at most one Slot from a prepared query, yielding null on an empty result. Column indices
 * for the seven Slot fields are resolved by name first, then the first row is read with explicit
 * NULL handling for content, snapshot id, request uuid and timestamp. The cursor close and the
 * query release sit in finally, so they happen even if a read throws.
 */
package app.zenvadex;

import android.database.Cursor;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// single-slot query
class SingleSlotQueryLegacy implements Callable<Slot> {
    final androidx.room.RoomSQLiteQuery statement;
    final SlotDaoImpl dao;

    public SingleSlotQueryLegacy(SlotDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Slot call() {
        // The cursor comes from the DAO's database, with a null cancellation signal.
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
            // An empty cursor makes moveToFirst false and the result null; extra rows beyond the
            // first are never read.
            if (cursor.moveToFirst()) {
                final String profileGuidVar;
                // profile_guid, slot_id and state skip the isNull check that the optional columns
                // get.
                profileGuidVar = cursor.getString(cursorIndexOfProfileGuid);
                final String slotIdVar;
                slotIdVar = cursor.getString(cursorIndexOfSlotId);
                final String contentVar;
                // The optional content column becomes null when the stored value is SQL NULL.
                if (cursor.isNull(cursorIndexOfContent)) {
                    contentVar = null;
                } else {
                    contentVar = cursor.getString(cursorIndexOfContent);
                }
                final int stateVar;
                // state is fetched with getInt for Slot's int field.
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
                // The seven values go in Slot constructor order: guid, slot id, content, state,
                // snapshot id, request uuid, timestamp.
                result = new Slot(profileGuidVar, slotIdVar, contentVar, stateVar,
                        lastSnapshotIdVar, requestUuidVar, remoteTimestampVar);
            } else {
                result = null;
            }
            return result;
        } finally {
            // Closing and releasing run on both the normal and the exceptional path.
            cursor.close();
            statement.release();
        }
    }
}
