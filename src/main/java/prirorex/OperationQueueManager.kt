/*
 * Queues cloud-save slot operations and runs them one at a time per profile and slot pair. Each
 * request is written to a request store, and its callback is kept in an in-memory key-value store
 * under the request UUID. launchOperation starts a coroutine that enqueues a request and then
 * processes the queue for the same pair. Processing takes one entry under that pair's mutex,
 * deletes the entry and its callback, and dispatches on the stored type ordinal to the remote
 * operation manager. databaseManager must be assigned before any queue is processed.
 */
package prirorex

import android.content.Context
import app.zenvadex.ZenvaDexRepository
import app.zenvadex.dao.CoroutineKeyValueStore
import app.zenvadex.dao.RequestStore
import app.alrenex.DeleteCallback
import app.alrenex.ReadCallback
import app.alrenex.ResolveCallback
import app.alrenex.WriteCallback
import app.alrenex.client.ZenvaDexClientImpl as CloudSaveClient2
import alrenex.ZenvaDexDefaults
import alrenex.ZenvaDexOperationManager
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.CleanupOperation
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

public class OperationQueueManager(applicationContext: Context, zenvaDexCl: CloudSaveClient2) : OperationQueue {

    public companion object ConstantsHolder {
        public const val NO_FLAG: Int = 0
    }

    public lateinit var userAgent: UserAgent

    /**
     * Passed to every remote call in processQueue, so reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var databaseManager: ZenvaDexRepository

    val zenvaDexRemote: ZenvaDexOperationManager = ZenvaDexOperationManager(applicationContext, zenvaDexCl)

    val requestQueueDao: RequestStore = RequestStore(applicationContext)

    val callbackStore: CoroutineKeyValueStore = CoroutineKeyValueStore()

    /**
     * Shared by all keys, so the database insert and the callback registration of one request
     * happen together.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Holds one mutex per (profileGuid, slotId), created on first use, so different slots can be
     * processed in parallel.
     */
    private val mutexesByKey: LinkedHashMap<Pair<String, String>, Mutex> = LinkedHashMap()

    val handler: ZenvaDexManager = ZenvaDexManager(this)

    /**
     * The SupervisorJob means that one launched operation failing, for example with an
     * IllegalStateException from processQueue, does not cancel the others.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    public suspend fun enqueueOperation(profileGuid: String, type: OperationType, slotId: String, base64Content: String?, requestUuid: String, callback: Any?) {

        mutex.lock()
        try {

            val currentTime = CleanupOperation.currentTimeMillis()
            // The id is passed as 0L, and the type is stored as its ordinal, which processQueue
            // later compares against.
            val requestEntry = RequestEntry(
                    0L,
                    profileGuid,
                    slotId,
                    base64Content,
                    currentTime,
                    requestUuid,
                    type.ordinal
            )
            requestQueueDao.insert(requestEntry)
            callbackStore.put(requestEntry.requestUuid, callback)
            Log.debug("nf_zenvadex_operationQueueManager", "queuing operation $profileGuid, $slotId, $type, ${requestEntry.requestUuid},${requestEntry.localSystemTimeMs}, reqDb.size: ${requestQueueDao.getPending()} callback.size: ${callbackStore.size()}}")
        }
        finally {
            mutex.unlock()
        }
    }

    public override suspend fun processQueue(profileGuid: String, slotId: String) {

        val lockKey = Pair<String, String>(profileGuid, slotId)
        // Coroutines on the IO dispatcher can run on different threads, so the lookup-or-create
        // runs inside synchronized to make sure callers share a single mutex per key.
        var mutexForKey = synchronized(mutexesByKey) { (mutexesByKey.get(lockKey) ?: Mutex().also { mutexesByKey.put(lockKey, it) }) }
        mutexForKey.lock()
        try {

            val requestEntry = requestQueueDao.findByKey(profileGuid, slotId)

            if (requestEntry == null) {
                Log.debug("nf_zenvadex_operationQueueManager", "no entry to dequeue. " + profileGuid + " " + slotId)
                return 
            }

            val requestUuid = requestEntry.requestUuid
            val operationType = requestEntry.type
            Log.debug("nf_zenvadex_operationQueueManager", "got lock " + profileGuid + " " + slotId + ", " + requestUuid + ", " + operationType + ", reqDb.size: " + requestQueueDao.getPending() + ", callback.size: " + callbackStore.size())

            val callback = callbackStore.fetch(requestUuid)

            // Only runs this check when logging is enabled; otherwise processing goes on with a
            // null callback.
            if (callback == null && Log.enabled) {
                throw IllegalStateException("entry present but callback is null " + requestUuid + ", " + requestEntry + ", " + requestQueueDao.getPending() + "keys: " + callbackStore.keys())
            }

            val helper = ZenvaDexDefaults.helper
            val slot = helper.createSlot(profileGuid, slotId, requestUuid, requestEntry.localSystemTimeMs, requestEntry.base64Content)
            Log.debug("nf_zenvadex_operationQueueManager", "processing " + profileGuid + ", " + slotId + ", " + requestUuid + ", callback.size: " + callbackStore.size())
            // Removes the entry and callback before the remote call, so the next findByKey for
            // this pair returns the request queued after this one.
            requestQueueDao.deleteByKey(profileGuid, slotId, requestUuid)
            callbackStore.remove(requestUuid)
            // other type ordinals: 1 delete, 2 read, 3 and 4 resolve conflict, 5 get ids
            if (operationType == OperationType.SAVE.ordinal) {

                // Marks the save as forced when another save is already queued for the same slot.
                // For example, with two saves queued, the first runs with isForced true and the
                // second with false.
                val nextEntry = requestQueueDao.findByKey(profileGuid, slotId)
                val isForced = ((nextEntry != null) && (nextEntry.type == OperationType.SAVE.ordinal))
                zenvaDexRemote.saveSlot2(slot, isForced, databaseManager, (callback as WriteCallback))
            }
            else {
                if (operationType == 2) {
                    // Falls back to a freshly generated UUID when the slot carries none.
                    val resolvedUuid = slot.requestUuid ?: helper.generateUuid()
                    zenvaDexRemote.readSlot2(profileGuid, slotId, resolvedUuid, databaseManager, (callback as ReadCallback))
                }
                else {
                    if (operationType == 1) {
                        zenvaDexRemote.deleteSlot2(slot, databaseManager, (callback as DeleteCallback))
                    }
                    else {
                        if ((operationType == 3) || (operationType == 4)) {

                            // Ordinal 3 maps to KEEP_LOCAL and ordinal 4 to KEEP_REMOTE.
                            val resolution = if (operationType == 3) ConflictResolution.KEEP_LOCAL else ConflictResolution.KEEP_REMOTE
                            zenvaDexRemote.resolveConflict(profileGuid, slotId, resolution, databaseManager, (callback as ResolveCallback))
                        }
                        else {
                            // Ordinal 5 is rejected, and any other unmatched ordinal is dequeued
                            // without a remote call.
                            if (operationType == 5) {
                                throw IllegalStateException("GetIds should not be in the queue " + profileGuid + ", " + slotId)
                            }
                        }
                    }
                }
            }
        }
        finally {
            // Runs on every path, including the early return for an empty queue, so the per-key
            // mutex is always released.
            mutexForKey.unlock()
        }
    }

    public override fun launchOperation(base64Content: String?, profileGuid: String, type: OperationType, requestUuid: String, callback: Any?, slotId: String): Unit {
        // Each launch enqueues one request and processes one entry for the same pair, so N
        // launches drain N entries for that pair.
        scope.launch {
            enqueueOperation(profileGuid, type, slotId, base64Content, requestUuid, callback)
            processQueue(profileGuid, slotId)
        }
    }
}
