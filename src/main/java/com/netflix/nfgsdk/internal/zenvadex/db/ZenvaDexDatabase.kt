/*
 * Room database exposing a SlotDao; Room generates the concrete subclass and DAO.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

import androidx.room.RoomDatabase
import app.zenvadex.SlotDao

abstract class ZenvaDexDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao
}
