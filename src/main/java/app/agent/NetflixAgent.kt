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
        // The agents' names are hidden strings, blank in this build: the agents are found by their types.
        Log.debug(ContinuationState.decrypt(""), ContinuationState.decrypt(""))

        val sdkCtx = clientContext.getAndroidContext()
        val handler = MainHandler.handler
        val registry = agentManager as AgentRegistry2
        val cs = registry.getAgent(ConfigService::class.java) as ConfigService
        val drmProvisionAgent = cs as DrmProvisionAgent
        val options = drmProvisionAgent.cdmSession.fullId
        val us = registry.getAgent(UserAgent::class.java) as UserAgent
        val pi = registry.getAgent(AuthService::class.java) as AuthService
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
