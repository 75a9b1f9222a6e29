/*
 * Runs a Room query and turns the first column of its first row into a Boolean, false when there
 * are no rows; the cursor is closed and the query released in finally, so a second call would
 * reuse a released query.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import playerdb.SocialPlayerDaoImpl;

class SocialPlayerExistsQuery implements Callable<Boolean> {
    final RoomSQLiteQuery query;
    final SocialPlayerDaoImpl dao;

    public SocialPlayerExistsQuery(SocialPlayerDaoImpl socialPlayerDaoImpl, RoomSQLiteQuery query) {
        this.dao = socialPlayerDaoImpl;
        this.query = query;
    }

    @Override
    @NonNull
    public Boolean call() {
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.db, this.query, false, null);
        try {
            if (_cursor.moveToFirst()) {
                // Any non-zero value counts as true: 1 or 5 give true, 0 gives false.
                return Boolean.valueOf(_cursor.getInt(0) != 0);
            }
            return Boolean.FALSE;
        } finally {
            _cursor.close();
            this.query.release();
        }
    }
}
