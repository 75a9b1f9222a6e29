/*
 * Implements ZenvaDexService by passing one client to the event source, a local repository and an
 * operation queue, all built from the application context at construction. The init block
 * registers a login listener. resolveState reports readiness from userAgent, which stays null
 * until something assigns it.
 */
package app.alrenex

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import app.alrenex.client.ZenvaDexClient
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexClient2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.zenvadex.ZenvaDexRepository
import prirorex.OperationQueueManager

/**
 * Cloud save service: holds the client, the coroutine scope and the local stores,
 * and tracks the user agent handed over by the platform listener.
 */
class ZenvaDexManager(
    zenvaDexCl: ZenvaDexClient2,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform
) : ZenvaDexService {

    val zenvaDexClient: ZenvaDexClient = zenvaDexCl
    override val events: ZenvaDexClient2 = zenvaDexCl
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the other children of this
     * scope.
     */
    override val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    override val storage = ZenvaDexRepository(gameAppContext.applicationContext, zenvaDexCl)
    override val remoteStorage = OperationQueueManager(gameAppContext.applicationContext, zenvaDexCl)
    override var userAgent: UserAgent? = null

    init {
        netflixPlatform.addStatusListener(ZenvaDexLoginListener(this))
    }

    /**
     * A missing agent is checked before the profile, so when both are missing the result is
     * USER_AGENT_UNAVAILABLE.
     */
    override fun resolveState(): SyncStatus {
        val ua = userAgent ?: return SyncStatus.USER_AGENT_UNAVAILABLE
        if (ua.currentProfileGuid == null){
            return SyncStatus.NO_PROFILE_SELECTED
        }
        return SyncStatus.SUCCESS
    }

    companion object
}
