package app.zenvadex.dao

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry

/**
 * The queued cloud save requests: each profile's slot takes its requests oldest first.
 */
interface RequestQueueDao {
    suspend fun insert(entry: RequestEntry)

    suspend fun deleteByKey(profileGuid: String, slotId: String, requestUuid: String)

    suspend fun findByKey(profileGuid: String, slotId: String): RequestEntry?

    suspend fun getAll(): List<RequestEntryKeyFields>

    suspend fun getPending(): Int
}
