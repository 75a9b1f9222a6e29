package network.chain

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import com.apollographql.apollo3.api.Mutation as GraphQlMutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.ApolloRequest as Request2
import com.apollographql.apollo3.api.Operation as RequestTypes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo3.network.NetworkTransport as RequestExecutor

/**
 * Sends queries and mutations through [networkTransport] and subscriptions through
 * [subscriptionNetworkTransport], and collects the resulting flow on [dispatcher].
 * Any other operation type is rejected.
 */
class RoutingInterceptor(
    private val networkTransport: RequestExecutor,
    private val subscriptionNetworkTransport: RequestExecutor,
    private val dispatcher: CoroutineDispatcher,
) : Interceptor {
  override
  fun <D2 : RequestTypes.Data> intercept(request: Request2<D2>, chain: Chain): Flow<GraphQLResponse<D2>> {
    // Queries and mutations both go through networkTransport, subscriptions go through
    // subscriptionNetworkTransport. Any other request type throws
    // IllegalStateException as soon as intercept is called, before a flow exists.
    val response: Flow<GraphQLResponse<D2>> = when (request.operation) {
      is Query -> {
        networkTransport.execute(request)
      }
      is GraphQlMutation -> {
        networkTransport.execute(request)
      }
      is Subscription -> {
        subscriptionNetworkTransport.execute(request)
      }
      else -> error(UnityPlayerActivity.adjustValue(""))
    }
    // flowOn runs the upstream on dispatcher, while the collector keeps its own context.
    return response.flowOn(dispatcher)
  }
}
