/*
 * Reads the first row of a prepared query on the social player table into a SocialPlayerEntry,
 * returning null when the query matches nothing. call only closes its cursor and leaves the query
 * bound, so the same instance can run call repeatedly and read current data each time. The query
 * is released in finalize, when the garbage collector reclaims the instance.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.social.PresenceStatus;

import java.util.List;
import java.util.concurrent.Callable;

import playerdb.NotificationState;
import playerdb.SocialPlayerDaoImpl;
import playerdb.PresenceType;
import playerdb.SocialUtils;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class SocialPlayerLookupFinalizing implements Callable<SocialPlayerEntry> {
  /**
   * Supplies the RoomDatabase and the presence converter used while mapping a row.
   */
  final SocialPlayerDaoImpl database;

  /**
   * Stays bound across calls. Only finalize releases it.
   */
  final RoomSQLiteQuery query;

  public SocialPlayerLookupFinalizing(final SocialPlayerDaoImpl database,
      final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  @Nullable
  public SocialPlayerEntry call() {
    final RoomDatabase __db = this.database.db;
    final @NonNull RoomSQLiteQuery _cursorQuery = this.query;
    // Each call opens a new cursor over the same bound query.
    final Cursor _cursor = DBUtil.query(__db, _cursorQuery, false, null);
    try {
      // Indices are looked up by name on every call, so column order in the query does not matter.
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndex(_cursor, "profile_guid");
      final int _cursorIndexOfUcid = CursorUtil.getColumnIndex(_cursor, "ucid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndex(_cursor, "handle");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndex(_cursor, "avatar_url");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndex(_cursor, "relationship");
      final int _cursorIndexOfNotificationState = CursorUtil.getColumnIndex(_cursor, "notification_state");
      final int _cursorIndexOfPresence = CursorUtil.getColumnIndex(_cursor, "presence");
      final int _cursorIndexOfPresenceLatestTimestamp = CursorUtil.getColumnIndex(_cursor, "presence_latest_timestamp");
      final int _cursorIndexOfPresenceAppTitle = CursorUtil.getColumnIndex(_cursor, "presence_app_title");
      final int _cursorIndexOfPresenceAppId = CursorUtil.getColumnIndex(_cursor, "presence_app_id");
      final int _cursorIndexOfSocialEvidences = CursorUtil.getColumnIndex(_cursor, "social_evidences");
      final SocialPlayerEntry _result;
      // Only the first row counts. With no rows the result is null.
      if(_cursor.moveToFirst()) {
        final @NonNull String _tmpProfileGuid;
        // profile_guid and ucid are NOT NULL, so no isNull check is made.
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final @NonNull String _tmpUcid;
        _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        final String _tmpHandle;
        if(_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpAvatarUrl;
        if(_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final int _tmpRelationship;
        _tmpRelationship = _cursor.getInt(_cursorIndexOfRelationship);
        final PresenceType _tmpRelationship_1;
        _tmpRelationship_1 = SocialUtils.relationshipOf(_tmpRelationship);
        // relationship is NOT NULL, so an integer code with no PresenceType is rejected
        // instead of being passed on as null.
        if(_tmpRelationship_1 == null) {
          throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
        }
        final int _tmpNotificationState;
        _tmpNotificationState = _cursor.getInt(_cursorIndexOfNotificationState);
        final NotificationState _tmpNotificationState_1;
        // No null check follows, so a code that relationshipKindOf cannot map reaches the entry as
        // whatever it returns.
        _tmpNotificationState_1 = SocialUtils.relationshipKindOf(_tmpNotificationState);
        final @NonNull PresenceStatus _tmpPresence;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPresence);
        _tmpPresence = SocialPlayerDaoImpl.toPresenceStatus(this.database,_tmp);
        final Long _tmpPresenceLatestTimestamp;
        // getLong would read NULL as 0, so NULL is tested first to keep an absent timestamp null.
        if(_cursor.isNull(_cursorIndexOfPresenceLatestTimestamp)) {
          _tmpPresenceLatestTimestamp = null;
        } else {
          _tmpPresenceLatestTimestamp = _cursor.getLong(_cursorIndexOfPresenceLatestTimestamp);
        }
        final String _tmpPresenceAppTitle;
        if(_cursor.isNull(_cursorIndexOfPresenceAppTitle)) {
          _tmpPresenceAppTitle = null;
        } else {
          _tmpPresenceAppTitle = _cursor.getString(_cursorIndexOfPresenceAppTitle);
        }
        final Integer _tmpPresenceAppId;
        if(_cursor.isNull(_cursorIndexOfPresenceAppId)) {
          _tmpPresenceAppId = null;
        } else {
          _tmpPresenceAppId = _cursor.getInt(_cursorIndexOfPresenceAppId);
        }
        final @NonNull List _tmpSocialEvidences;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSocialEvidences);
        // Text from social_evidences is parsed into the list the entry expects.
        _tmpSocialEvidences = SocialUtils.parseEntryList(_tmp_1);
        _result = new SocialPlayerEntry(_tmpProfileGuid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship_1,_tmpNotificationState_1,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpSocialEvidences);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed here. Releasing the query would leave nothing for the next call
      // to run.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Gives the query back once the instance is collected. Until then, call may be repeated.
    query.release();
  }
}
