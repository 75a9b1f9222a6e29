package com.netflix.games.social.db

import androidx.room.RoomDatabase
import playerdb.DatabaseScope

/**
 * Abstract so that the concrete database supplies playerDao() for callers.
 */
abstract class SocialDatabase : RoomDatabase() {
    abstract fun playerDao(): DatabaseScope
}
