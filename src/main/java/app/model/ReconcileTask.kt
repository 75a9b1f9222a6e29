/*
 * ReconcileTask decodes its key string as a JSON Record. While holding the controller's queue
 * lock, it removes the pending batch stored under the record's key. It then copies each option's
 * label onto the batch's requests by position, logging and reporting any count mismatch. After
 * leaving the lock, it looks up a request for each labelled option and passes that request's
 * target and the option's enabled flag to the controller's listener. store must be a
 * SessionController and its listener a ResultListener, or the casts throw.
 */
package app.model

import callback.ResultListener
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.unity3d.player.UnityPlayerActivity
import platform.activity.ErrorStatus
import kotlin.jvm.internal.Intrinsics
import kotlinx.serialization.json.Json
import app.reporting.ServerErrorReporter
import session.PendingBatch
import app.session.PendingQueue
import session.PendingRequest
import app.session.SessionController
import session.SessionHost

/**
 * key holds the JSON text of a Record, not a lookup key; the lookup key comes from the decoded
 * record.
 */
class ReconcileTask(
    val store: SessionHost,
    val key: String,
) : Task
{
    override fun execute() {

        val json = Json.Default
        val payload = key
        json.serializersModule
        // Throws if the JSON is malformed or lacks any of Record's four required fields.
        val record = json.decodeFromString(Record.serialization.serializer(), payload)
        val controller = store as SessionController
        Intrinsics.checkNotNullParameter(record, Option.decode(UnityPlayerActivity.adjustValue("")))
        val queue = controller.queue
        val recordKey = record.key
        val options = record.items
        // Removal and label copying happen as one step for any other code that locks the same
        // queue object.
        synchronized(queue) {
            Intrinsics.checkNotNull(recordKey, Option.decode(UnityPlayerActivity.adjustValue("")))
            Intrinsics.checkNotNull(options, Option.decode(UnityPlayerActivity.adjustValue("")))
            val queueLog = PendingQueue.log
            var s: String? =
                StringBuilder(Option.decode(UnityPlayerActivity.adjustValue("")))
                    .append(recordKey).toString()
            if (s == null) {
                s = Option.decode(UnityPlayerActivity.adjustValue(""))
            }
            Log.debug(queueLog.logTag, s)
            // remove takes the batch out of the queue. A later task with the same record key finds
            // nothing and skips the copy, but the notify loop below still runs.
            val batch = queue.pending.remove(recordKey) as PendingBatch?
            if (batch != null && Intrinsics.areEqual(batch.id, recordKey)) {
                val s2 = Option.decode(UnityPlayerActivity.adjustValue(""))
                Log.debug(queueLog.logTag, s2)
                val entries = batch.requests
                Intrinsics.checkNotNull(options, Option.decode(UnityPlayerActivity.adjustValue("")))
                Intrinsics.checkNotNull(entries, Option.decode(UnityPlayerActivity.adjustValue("")))
                val size = options.size
                val size1 = entries.size
                var i1 = 0
                val size2: Int
                // The copy count is the smaller of the two sizes, and any mismatch is logged and
                // reported as an internal server error. For example, 5 options against 3 requests
                // copies 3; 2 options against 4 requests copies 2.
                if (size == size1) {
                    size2 = options.size
                } else if (options.size > entries.size) {
                    val reporterLog = ServerErrorReporter
                    val size3 = options.size
                    val size4 = entries.size
                    val s3 = Option.decode(UnityPlayerActivity.adjustValue(""))
                    Log.error(reporterLog.logTag, s3)
                    ServerErrorReporter.DISPATCHER.logError(
                        ErrorType.internalServer,
                        StringBuilder(Option.decode(UnityPlayerActivity.adjustValue("")))
                            .append(size3).apply {
                                append(Option.decode(UnityPlayerActivity.adjustValue("")))
                                append(size4)
                            }
                            .toString(),
                        ErrorStatus(StatusCode.s),
                        false
                    )
                    size2 = entries.size
                } else {
                    val reporterLog = ServerErrorReporter
                    val size3 = options.size
                    val size4 = entries.size
                    val s3 = Option.decode(UnityPlayerActivity.adjustValue(""))
                    Log.error(reporterLog.logTag, s3)
                    ServerErrorReporter.DISPATCHER.logError(
                        ErrorType.internalServer,
                        StringBuilder(Option.decode(UnityPlayerActivity.adjustValue("")))
                            .append(size3).apply {
                                append(Option.decode(UnityPlayerActivity.adjustValue("")))
                                append(size4)
                            }
                            .toString(),
                        ErrorStatus(StatusCode.s),
                        false
                    )
                    size2 = options.size
                }
                // Pairs options and requests purely by index, overwriting each request's label
                // with the option's label, null included.
                while (i1 < size2) {
                    val entryLog = PendingQueue.log
                    var s3: String? =
                        StringBuilder(Option.decode(UnityPlayerActivity.adjustValue("")))
                            .append(options[i1].enabled).append(Option.decode(UnityPlayerActivity.adjustValue("")))
                            .append(options[i1].label).append(Option.decode(UnityPlayerActivity.adjustValue("")))
                            .append(i1).apply {
                                append(' ')
                            }
                            .toString()
                    if (s3 == null) {
                        s3 = Option.decode(UnityPlayerActivity.adjustValue(""))
                    }
                    Log.debug(entryLog.logTag, s3)
                    (batch.requests[i1] as PendingRequest).label = options[i1].label
                    i1++
                }

            }
        }
        // Runs outside the lock, over every item, including those beyond the copied count. Items
        // with a null label, or whose label findRequest does not resolve, are skipped.
        val iterator = record.items.iterator()
        while (iterator.hasNext()) {
            val option = iterator.next()
            val label = option.label
            if (label != null) {
                val request = controller.findRequest(label)
                if (request != null) {
                    val listener = controller.listener
                    val target = request.target
                    val enabled = option.enabled
                    ((listener as ResultListener).onResult(target, enabled))
                }
            }
        }

    }

    // Returns the decoded task name.
    override fun getName(): String {
        return Option.decode(UnityPlayerActivity.adjustValue(""))
    }

    companion object {

        /**
         * Created once when the companion class is initialised.
         */
        val logger = ErrorLogger()
    }
}
