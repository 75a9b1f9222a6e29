package com.netflix.games.social.db

import androidx.room.RoomDatabase
import playerdb.DatabaseScope

/**
 * Abstract so that the concrete database supplies databaseScope() for callers.
 */
internal abstract class SocialDatabase : RoomDatabase() {
    abstract fun databaseScope(): DatabaseScope
}
