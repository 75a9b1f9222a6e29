package com.netflix.games.progression.stats.db

import androidx.room.RoomDatabase
import app.stats.StatDao

/**
 * Room Db representation for Stats database.
 */
abstract class StatsDatabase : RoomDatabase() {
    /**
     * Returns the DAO for Stats records.
     */
    abstract fun statsDao(): StatDao
}
