/*
 * Maps every row of a Room query into a SocialPlayerEntry, using the DAO's converter for
 * relationship, notification state and evidences and a DAO helper for presence. Both the cursor
 * and the query are freed in finally, so each instance serves exactly one call; a second call
 * would run a query already handed back to Room.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.social.PresenceStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import playerdb.NotificationState;
import playerdb.SocialPlayerDaoImpl;
import playerdb.PresenceType;

public class SocialPlayersFetchAndRelease implements Callable<List<SocialPlayerEntry>> {
    final RoomSQLiteQuery query;
    final SocialPlayerDaoImpl dao;

    public SocialPlayersFetchAndRelease(SocialPlayerDaoImpl socialPlayerDaoImpl, RoomSQLiteQuery query) {
        this.dao = socialPlayerDaoImpl;
        this.query = query;
    }

    @Override
    @NonNull
    public List<SocialPlayerEntry> call() {
        SocialPlayerDaoImpl socialPlayerDaoImpl = this.dao;
        RoomSQLiteQuery roomQuery = this.query;
        // false means the cursor is not copied into memory first, and null means the query cannot
        // be cancelled.
        Cursor _cursor = androidx.room.util.DBUtil.query(socialPlayerDaoImpl.db, roomQuery, false, null);
        try {
            // Every index is resolved by name once, ahead of the loop; if the result lacks one of
            // these columns the lookup throws instead of reading a wrong position.
            int _cursorIndexOfprofileGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            int _cursorIndexOfEpgUcid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
            int _cursorIndexOfHandle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
            int _cursorIndexOfAvatarUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            int _cursorIndexOfSocialRelationship = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            int _cursorIndexOfNotificationState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notification_state");
            int _cursorIndexOfPresenceStatusName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "presence");
            int _cursorIndexOfLatestTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "presence_latest_timestamp");
            int _cursorIndexOfApplicationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "presence_app_title");
            int _cursorIndexOfApplicationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "presence_app_id");
            int _cursorIndexOfEvidences = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "social_evidences");
            // Capacity matches the row count; an empty result leaves the loop unentered and
            // returns an empty list.
            List<SocialPlayerEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // profile_guid and ucid are taken as present and read directly, whereas handle and
                // avatar_url yield null for SQL NULL.
                String _item_profileGuid = _cursor.getString(_cursorIndexOfprofileGuid);
                String _item_epgUcid = _cursor.getString(_cursorIndexOfEpgUcid);
                String _item_handle = _cursor.isNull(_cursorIndexOfHandle) ? null : _cursor.getString(_cursorIndexOfHandle);
                String _item_avatarUrl = _cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl);
                // If relationshipOf yields null the fetch stops: with rows A, B, C and B unmapped,
                // A is dropped with the list, the exception is thrown, and the finally block still
                // runs.
                PresenceType _tmpRelationship = this.dao.converter.relationshipOf(_cursor.getInt(_cursorIndexOfSocialRelationship));
                if (_tmpRelationship != null) {
                    NotificationState _tmpNotificationState = this.dao.converter.relationshipKindOf(_cursor.getInt(_cursorIndexOfNotificationState));
                    PresenceStatus _tmpSocialPresence = SocialPlayerDaoImpl.toPresenceStatus(this.dao, _cursor.getString(_cursorIndexOfPresenceStatusName));
                    // Timestamp, app title and app id may be NULL, which becomes a null wrapper
                    // value instead of zero.
                    Long _tmpSocialPresenceTimestamp = _cursor.isNull(_cursorIndexOfLatestTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLatestTimestamp));
                    String _tmpGameApplicationName = _cursor.isNull(_cursorIndexOfApplicationName) ? null : _cursor.getString(_cursorIndexOfApplicationName);
                    Integer _tmpGameApplicationId = _cursor.isNull(_cursorIndexOfApplicationId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfApplicationId));
                    // The stored evidences text goes unchanged to parseEntryList, which builds the
                    // list.
                    List _tmpEvidences = this.dao.converter.parseEntryList(_cursor.getString(_cursorIndexOfEvidences));
                    _result.add(new SocialPlayerEntry(_item_profileGuid, _item_epgUcid, _item_handle, _item_avatarUrl, _tmpRelationship, _tmpNotificationState, _tmpSocialPresence, _tmpSocialPresenceTimestamp, _tmpGameApplicationName, _tmpGameApplicationId, _tmpEvidences));
                } else {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing right after closing the cursor runs on success and on the exception above,
            // so the query is never leaked by a failed mapping.
            this.query.release();
        }
    }
}
