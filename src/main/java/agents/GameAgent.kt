/*
 * Agent whose initialize starts a background GraphQL fetch on the default dispatcher and reports
 * OK status at once, without waiting for it. The fetch builds a GraphQlFetcher from the client's
 * app context and the base class's repository, and any exception in that work is only logged.
 */
package agents

import app.artwork.GraphQLArtworkRepository
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import graphql.GraphQlFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.activity.StatusConstants

class GameAgent(context: PlatformClientContext, dependencies: List<String>) :
    AgentBase(context, dependencies) {
    
    companion object {
        private val logFormat = StatusLambda.decrypt("")
        private val logTag = StatusLambda.decrypt("")
        private val logMessage = StatusLambda.decrypt("")
    }

    override fun getAgentName(): String = StatusLambda.decrypt("")

    override fun initialize() {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                Log.debug(logTag, logMessage)
                val appContext = clientContext.context
                // The cast throws if the repository has another type, and the catch below then
                // logs it rather than failing initialization.
                val repository = getGraphQLRepository() as GraphQLArtworkRepository
                val graphQlFetcher = GraphQlFetcher(appContext, repository)
                graphQlFetcher.fetch()
            } catch (e: Exception) {
                Log.errorFormatThrowable(logTag, e, logFormat)
            }
        }
        setStatus(StatusConstants.OK)
    }
}
