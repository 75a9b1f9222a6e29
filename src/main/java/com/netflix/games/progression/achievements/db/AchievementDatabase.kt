package com.netflix.games.progression.achievements.db

import app.achievements.db.AchievementDao
import androidx.room.RoomDatabase

/**
 * The Room database for storing achievements.
 */
abstract class AchievementDatabase : RoomDatabase() {
    /**
     * Room generates this DAO's implementation along with the database.
     */
    abstract val achievementDao: AchievementDao
}
