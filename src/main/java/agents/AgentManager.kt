package agents

import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The registry of the SDK's agents, under the name that the platform and the session code use for it.
 */
class AgentManager(context: PlatformClientContext, agents: List<Agent>) : AgentRegistry2(context, agents)
