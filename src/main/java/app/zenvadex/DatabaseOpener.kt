/*
 * Opens the owner's Room database at most once and caches it on the owner. The owner's mutex
 * serializes callers, so concurrent first calls cannot build two instances.
 */
package app.zenvadex

import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class DatabaseOpener(private val owner: ZenvaDexRepository) {

    public suspend operator fun invoke(coroutineScope: CoroutineScope?): ZenvaDexDatabase =
        this.owner.mutex.withLock {
            // When nothing is cached and no key is stored, the file on disk is deleted, so the
            // build below starts from an empty database.
            if (this.owner.database == null && !this.owner.fileStore.hasKey()) {
                Log.error("nf_zenvadex_db", "Database key not found. Clear ZenvaDex database.")
                this.owner.context.deleteDatabase(this.owner.tag)
            }
            var database = this.owner.database
            if (database == null) {
                val databaseBuilder = Room.databaseBuilder(
                    this.owner.context,
                    ZenvaDexDatabase::class.java,
                    this.owner.tag
                )
                database = this.owner.fileStore.encrypt(databaseBuilder)
                    .build() as ZenvaDexDatabase
                this.owner.database = database
            }
            database
        }
}
