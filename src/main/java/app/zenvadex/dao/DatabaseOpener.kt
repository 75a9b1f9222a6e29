/*
 * Opens the encrypted Room request database once and caches it on the shared RequestStore, holding
 * the store's mutex so concurrent callers wait rather than build two instances. On a first open
 * with no key, the old file is deleted before Room creates a new one.
 */
package app.zenvadex.dao

import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestDatabase
import kotlinx.coroutines.sync.withLock

internal class DatabaseOpener(private val databaseHolder: RequestStore) {
    suspend fun open(): RequestDatabase {
        val mutex = databaseHolder.mutex
        return mutex.withLock {
            availableDatabase()
        }
    }

    private fun availableDatabase(): RequestDatabase {
        val existing = databaseHolder.database

        // Without its key the stored database can't be read, so it is dropped.
        if (existing == null && !databaseHolder.dbHelper.hasKey()) {
            Log.error("nf_request_db", "Database key not found. Clear Request database.")
            databaseHolder.context.deleteDatabase("pending_operation_db")
        }

        return existing ?: run {
            val room =
                Room.databaseBuilder(
                    databaseHolder.context,
                    RequestDatabase::class.java,
                    "pending_operation_db"
                )

            // The builder passes through dbHelper.encrypt before build, and the result is cached
            // on the holder so later opens skip this branch.
            databaseHolder.dbHelper.encrypt(room).build()
                .also { databaseHolder.database = it }
        }
    }
}
