package app.alrenex

import app.alrenex.client.ZenvaDexClientImpl
import app.zenvadex.ZenvaDexRepository
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import prirorex.OperationQueueManager

/**
 * The cloud save service as the blob store and the login listener reach it: its event logging,
 * the signed-in user agent, the local slots and the queue of requests to the server.
 */
interface ZenvaDexService {
    val events: ZenvaDexClientImpl
    var userAgent: UserAgent?
    val storage: ZenvaDexRepository
    val remoteStorage: OperationQueueManager
    val scope: CoroutineScope

    fun resolveState(): SyncStatus
}
