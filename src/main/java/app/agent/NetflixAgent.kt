package app.agent

import agents.AgentRegistry2
import app.drm.AuthService
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainHandler
import com.netflix.nfgsdk.internal.PlatformClientContext
import deviceid.ConfigService
import deviceid.DrmProvisionAgent
import platform.activity.StatusConstants

/**
 * Netflix-specific agent for the platform SDK.
 */
class NetflixAgent(
    context: PlatformClientContext,
    agentNames: List<String>,
) : BaseAgent(context, agentNames) {

    override fun getAgentName(): String = ContinuationState.decrypt("")

    override fun initialize() {
        Log.debug(ContinuationState.decrypt(""), ContinuationState.decrypt(""))

        val sdkCtx = clientContext.getAndroidContext()
        val handler = MainHandler.handler
        val registry = agentManager as AgentRegistry2
        val cs = registry.agentsByName[ContinuationState.decrypt("")] as ConfigService
        val drmProvisionAgent = cs as DrmProvisionAgent
        val options = drmProvisionAgent.getCdmSession().identifier
        val us = registry.agentsByName[ContinuationState.decrypt("")] as UserAgent
        val pi = registry.agentsByName[ContinuationState.decrypt("")] as AuthService
        val ip = registry.eventTracker
        connectionManager = ReconnectingSocket(
            sdkCtx, handler, options, us, pi, ip, retryState
        )
        val platform = NetflixPlatformProvider.netflixPlatform
        platform?.addStatusListener(StatusListener(this))
        setStatus(StatusConstants.OK)
    }

    companion object
}
