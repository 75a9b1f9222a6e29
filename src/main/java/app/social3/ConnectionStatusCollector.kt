/*
 * Waits on the Nrts agent's connection status flow. Each time a Connected status arrives for an
 * activated profile, it starts the social subscription handler's event listener, at most once. The
 * agent is fetched from the platform's agent registry and reached through its lazy cache, whose
 * value must be a DownloadManager exposing completionFlowView. The started job is kept in the
 * handler's eventsJob, which is the only guard against starting a second listener.
 */
package app.social3

import app.download.DownloadManager
import app.download.FlowRequestManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nrts.Connected
import nrts.ConnectionStatus
import nrts.Disconnected
import nrts.NrtsAgent

/**
 * Listens to the Nrts connection status and starts collecting social events once connected.
 */
class ConnectionStatusCollector(
    private val socialAgent: SocialUiAgent,
    private val userAgent: UserAgent
) {
    suspend fun invoke() {
        val netflixPlatform = NetflixPlatformProvider.netflixPlatform
        val agent = netflixPlatform?.agentRegistry?.getAgent(NrtsAgent::class.java)
        // Requires an NrtsAgent to be registered; a null platform or a missing agent makes this
        // cast throw.
        val nrtsAgent = agent as NrtsAgent
        var value = (nrtsAgent as FlowRequestManager).cacheLazy.value as DownloadManager
        // collect suspends, so invoke does not return until the status flow completes.
        value.completionFlowView.collect(object : FlowCollector<ConnectionStatus> {
            override suspend fun emit(value: ConnectionStatus) {
                Log.debug(
                    "nf_socialUiAgentImpl",
                    "listenToConnectionStatus: " + value
                )
                when(value) {
                    is Connected -> {
                        if (userAgent.isCurrentProfileActivated) {
                            val handler = socialAgent.socialSubscriptionHandler
                            if (!SocialNrtsSubscriber.ECHO_ENABLED) {
                                Log.debug(
                                    "nf_socialSubscriptionHandler",
                                    "collectEvents alreadyOn: " + (handler.eventsJob != null)
                                )
                                // start collecting only once
                                if (handler.eventsJob == null) {
                                    // Runs in its own scope on Dispatchers.Default, so it outlives
                                    // this collector; a Disconnected status does not clear
                                    // eventsJob.
                                    handler.eventsJob = CoroutineScope(Dispatchers.Default).launch {
                                        handler.listenToEvents()
                                    }
                                }
                            }
                        }
                    }
                    is Disconnected -> {
                        SocialUiAgent.Companion.DEFAULT_STATE
                    }
                }
            }
        })
    }
}
