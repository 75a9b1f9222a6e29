/*
 * Applies a subscribe-or-cancel decision for one subscription against the manager's
 * SessionController. With the flag set, it holds the queue's lock and adds a PendingRequest for
 * the subscription unless one with an equal target is already queued. It then wraps the request in
 * a PendingBatch under a fresh id, stores the batch in the queue's pending map and hands a built
 * read-slot request to the queue's onDispatch callback. With the flag clear, it asks the
 * controller to cancel the subscription's requests. Both branches log the subscription, its
 * hashCode, the registry's connected value and the flag first.
 */
package app.download

import com.netflix.mediaclient.Log
import session.PendingRequest as PendingEntry
import app.session.PendingQueue
import session.PendingBatch as PendingRecord
import app.session.ReadSlotOperation
import app.session.RequestFactory
import app.session.SessionController
import nrts.NrtsRequest as NrtsSubscription

internal class RequestUpdater(
    private val manager: DownloadManager,
    private val request: NrtsSubscription,
) {
    /**
     * The registry's connected value appears only in the log lines; neither branch checks it
     * before acting.
     */
    suspend fun runWith(flag: Boolean) {
        if (flag) {
            Log.debug(
                DownloadManager.companion.logTag,
                StringBuilder().append(subscribePrefix).append(request.hashCode()).append(hashSeparator).append(request)
                    .append(subscribeConnectedLabel).append(manager.registry.connected).append(flagLabel).append(flag).append(',')
                    .toString() ?: nullFallback,
            )

            val controller = manager.registry
            val event = request

            Log.debug(
                SessionController.logger.logTag,
                StringBuilder().append(enqueuePrefix).append(event).toString() ?: nullFallback,
            )

            val queue = controller.queue
            // The duplicate check, add, id increment and map insert form one step for code locking
            // the same queue, so two concurrent calls for an equal subscription cannot both
            // enqueue it.
            synchronized(queue) {
                // Duplicates are found by equality of the target, not by hashCode as in
                // DownloadManager's map.
                if (queue.entries.firstOrNull {
                        it.target == event
                    } != null) {
                    Log.warn(
                        PendingQueue.logger.logTag,
                        StringBuilder().append(duplicatePrefix).append(event).append(duplicateSuffix).toString() ?: nullFallback,
                    )
                    // Exits only the synchronized block, which ends the subscribe branch, so a
                    // duplicate is logged and nothing is queued or dispatched.
                    return@synchronized
                }

                val entry = PendingEntry(event, null)
                queue.entries.add(entry)
                // getAndIncrement makes each id distinct: counter values 0 and 1 give the prefix
                // followed by 0, then the prefix followed by 1.
                val recordId = StringBuilder().append(recordIdPrefix).append(queue.nextId.getAndIncrement()).toString()
                val record = PendingRecord(
                    recordId,
                    listOf(entry),
                )
                // The batch is stored before onDispatch runs, so it is already in the pending map
                // during dispatch.
                queue.pending[recordId] = record

                val onDispatch = queue.onDispatch
                val slotRequest = RequestFactory.createRequest("", false)
                val operation = record.operation
                slotRequest.prepare()
                // Called while the queue lock is still held; the result must be a Boolean or the
                // cast throws, and it is only logged.
                val dispatched = onDispatch.invoke(
                    slotRequest.build(ReadSlotOperation.defaultType(), operation),
                ) as Boolean
                Log.debug(
                    PendingQueue.logger.logTag,
                    StringBuilder().append(dispatchResultPrefix).append(dispatched)
                        .toString() ?: nullFallback,
                )
            }
        } else {
            Log.debug(
                DownloadManager.companion.logTag,
                StringBuilder().append(cancelPrefix).append(request.hashCode()).append(hashSeparator).append(request)
                    .append(cancelConnectedLabel).append(manager.registry.connected).append(flagLabel).append(flag).append(cancelSuffix)
                    .toString() ?: nullFallback,
            )
            // Same registry call that DownloadManager.remove makes, but the manager's activeItems
            // entry and its collect job are left in place.
            manager.registry.cancelRequests(request)
        }
    }

    companion object {
        private lateinit var cancelConnectedLabel: String
        private lateinit var enqueuePrefix: String
        private lateinit var subscribeConnectedLabel: String
        private lateinit var dispatchResultPrefix: String
        private lateinit var nullFallback: String
        private lateinit var duplicateSuffix: String
        private lateinit var cancelSuffix: String
        private lateinit var flagLabel: String
        private lateinit var cancelPrefix: String
        private lateinit var duplicatePrefix: String
        private lateinit var subscribePrefix: String
        private lateinit var hashSeparator: String
        /**
         * Unlike the other labels, this one becomes part of each batch id rather than only log
         * text.
         */
        private lateinit var recordIdPrefix: String

        init {
            // All thirteen labels are assigned when the companion loads, before runWith can build
            // any log line or record id.
            initStrings(false)
        }

        private fun initStrings(reload: Boolean) {
            // With reload set, every label is assigned twice.
            if (reload) {
                initStrings(false)
            }
            cancelConnectedLabel = JsonWrapper.decodeString("")
            enqueuePrefix = JsonWrapper.decodeString("")
            subscribeConnectedLabel = JsonWrapper.decodeString("")
            dispatchResultPrefix = JsonWrapper.decodeString("")
            nullFallback = JsonWrapper.decodeString("")
            duplicateSuffix = JsonWrapper.decodeString("")
            cancelSuffix = JsonWrapper.decodeString("")
            flagLabel = JsonWrapper.decodeString("")
            cancelPrefix = JsonWrapper.decodeString("")
            duplicatePrefix = JsonWrapper.decodeString("")
            subscribePrefix = JsonWrapper.decodeString("")
            hashSeparator = JsonWrapper.decodeString("")
            recordIdPrefix = JsonWrapper.decodeString("")
        }
    }
}
