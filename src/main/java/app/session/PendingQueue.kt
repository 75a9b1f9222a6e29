package app.session

import logging.BaseCompanion
import session.PendingBatch
import session.PendingRequest
import java.util.concurrent.atomic.AtomicInteger

/**
 * The channel's requests: [entries] waiting for an answer, and the batches sent by id. [onDispatch]
 * sends a built message and tells whether it went out.
 */
class PendingQueue(val onDispatch: (Any) -> Any?) {
    val entries: MutableList<PendingRequest> = ArrayList()
    val pending: MutableMap<String, PendingBatch> = HashMap()
    val nextId = AtomicInteger()

    companion object {
        val log = BaseCompanion("nf_nrts_queue")
        val logger get() = log
    }
}
