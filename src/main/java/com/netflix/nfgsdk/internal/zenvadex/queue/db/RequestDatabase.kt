package com.netflix.nfgsdk.internal.zenvadex.queue.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.zenvadex.dao.RequestQueueDao

/**
 * Room database holding queued cloud save requests.
 */
@Database(entities = [RequestEntry::class], version = 1)
abstract class RequestDatabase : RoomDatabase() {
    /**
     * Changing RequestEntry's columns means raising version above 1 and supplying a Room
     * migration.
     */
    abstract fun requestDao(): RequestQueueDao
}
