/*
 * Numbers a request entry from the table's current maximum, then inserts it through Room, reading
 * outside a transaction and writing inside one.
 */
package app.zenvadex.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry
import androidx.room.util.createCancellationSignal

object SequenceAssigner {

    // Gives the entry the id after the highest stored one, then inserts it.
    @JvmStatic
    suspend fun assignSequence(
        store: RequestQueueDao,
        entry: RequestEntry
    ) {

        // The cast needs a RequestDao, whose database both calls use; any other RequestQueueDao
        // implementation throws ClassCastException.
        val dao = store as RequestDao

        val query =
            RoomSQLiteQuery.acquire("SELECT MAX(sequential_id) FROM request_table", 0)

        val max =
            (CoroutinesRoom.execute(
                dao.database,
                false,
                createCancellationSignal(),
                LongCountQuery(dao, query)
            ) as Number).toLong()

        // A stored maximum of 41 gives the entry 42.
        entry.sequentialId = max + 1

        CoroutinesRoom.execute(
            dao.database,
            true,
            RequestInsertTransaction(dao, entry)
        )
    }
}
