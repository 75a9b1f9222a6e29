/*
 * Turns an agent's readiness callbacks into a one-shot coroutine result: when the agent is ready,
 * the waiting continuation gets the agent's GraphQL repository, and when it fails, the
 * continuation gets an exception.
 */
package app.platform

import agents.AgentBase
import app.drm.AuthService
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * AgentReadyListener implementation that bridges MslAgent readiness to a coroutine continuation.
 */
internal class GraphQlRepositoryCallback(
    private val continuation: Continuation<GraphQLRepository>,
) : AgentReadyListener {

    fun onAgentReady(agent: AuthService) {
        continuation.resume((agent as AgentBase).getGraphQLRepository())
    }

    override fun onFailed() {
        continuation.resumeWithException(RuntimeException("MslAgent failed to initialize."))
    }

    override fun onReady(agent: Agent?) {
        // A null agent, or one of a type other than AuthService, throws here rather than resuming
        // the continuation, because the agent is cast twice: once here and once to AgentBase in
        // onAgentReady.
        onAgentReady(agent as AuthService)
    }
}
