package network.chain

import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import com.apollographql.apollo3.api.ApolloRequest as Request2
import com.apollographql.apollo3.api.Operation as RequestTypes
import kotlinx.coroutines.flow.Flow

/**
 * A Request Interceptor that can observe and possibly modify requests an their corresponding
 * responses.
 */
interface Interceptor {
  /**
   * Intercepts either a query or a mutation. A flow of responses must be returned.
   */
  fun <D2 : RequestTypes.Data> intercept(request: Request2<D2>, chain: Chain): Flow<GraphQLResponse<D2>>
}
